package com.melbevex.cloudoa.dto.user;

/**
 * 已删除用户<br/>
 */
public class UserDel {

}

package com.melbevex.cloudoa.dto.group;

/**
 * 投诉原因<br/>
 */
public class GroupReasonResp {

}

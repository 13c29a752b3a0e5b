package com.melbevex.cloudoa.dto.ent;

/**
 * 企业<br/>
 */
public class Ent {

}

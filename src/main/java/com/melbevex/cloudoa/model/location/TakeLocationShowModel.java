package com.melbevex.cloudoa.model.location;

/**
 * 位置选择项<br/>
 */
public class TakeLocationShowModel {

}

package com.melbevex.cloudoa.workflow.model.instance;

/**
 * 传阅人<br/>
 */
public class User {
}

/*
 * Declares SelectData in the contacts model package; the class has no fields or methods.
 */
package com.melbevex.cloudoa.model.contacts;

public class SelectData {
}

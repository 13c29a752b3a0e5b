/*
 * Declares an empty class with no fields or methods.
 */
package com.melbevex.cloudoa.dto.message;

public class LocalGroupMessage {

}

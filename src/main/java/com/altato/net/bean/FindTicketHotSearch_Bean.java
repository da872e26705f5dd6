/*
 * Has no fields or methods, so an instance carries only its type.
 */
package com.altato.net.bean;

public class FindTicketHotSearch_Bean {
}

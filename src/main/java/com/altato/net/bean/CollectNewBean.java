/*
 * Serializable with no fields, so an instance carries only its type.
 */
package com.altato.net.bean;

import java.io.Serializable;

public class CollectNewBean implements Serializable {
}

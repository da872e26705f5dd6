/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvoto.morebeauty.home.fragment.home.help;

public class UserHintEvent {

}

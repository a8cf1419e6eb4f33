/*
 * Declares an empty public class that has no fields, methods or behavior.
 */
package com.torravel.base;

public class CommonView {
}

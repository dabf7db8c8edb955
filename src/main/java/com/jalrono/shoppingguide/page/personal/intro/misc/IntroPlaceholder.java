/*
 * Declares an empty public class with no fields, constructors or methods.
 */
package com.jalrono.shoppingguide.page.personal.intro.misc;

public class IntroPlaceholder {
}

/*
 * Launcher activity that takes all of its behaviour from SmartActivity unchanged.
 */
package com.dorreza;

public class MainActivity extends SmartActivity {}

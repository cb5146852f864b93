package br.com.alvonia.gedi;

/**
 * Core API; it declares no operations of its own.
 */
public abstract class CoreBase {
}

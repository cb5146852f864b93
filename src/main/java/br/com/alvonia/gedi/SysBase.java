package br.com.alvonia.gedi;

import br.com.alvonia.gedi.interfaces.ISYS;

/**
 * System API.
 */
public abstract class SysBase implements ISYS
{
}

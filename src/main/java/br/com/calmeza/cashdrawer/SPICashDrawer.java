/*
 * Declares opening the drawer and reading its status and open count as ints.
 */
package br.com.calmeza.cashdrawer;

public interface SPICashDrawer {

    int open();

    int getDrawerStatusSP();

    int getOpenDrawerTimesSP();
}

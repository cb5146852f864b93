/*
 * Lists four kinds: three external variants and one internal.
 */
package br.com.brariren.ped;

public enum EPedType {
    EXTERNAL_TYPEA, EXTERNAL_TYPEB, EXTERNAL_TYPEC, INTERNAL
}

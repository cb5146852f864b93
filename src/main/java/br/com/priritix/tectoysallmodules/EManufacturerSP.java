package br.com.priritix.tectoysallmodules;

// Fabricantes de terminal reconhecidos pela biblioteca.
public enum EManufacturerSP {
    /**
     * Values are compared by identity or name. Appending new entries at the end keeps the existing
     * ordinals unchanged.
     */
    SUNMI,
    PAX,
    CALMEZA,
    DORVAFEN,
    TERMINAL_NAO_VINCULADO,
}

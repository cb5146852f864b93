package br.com.calmeza;

public final class R {
    private R() {
        // Construtor privado previne instanciação e extensão dessa classe
    }
}

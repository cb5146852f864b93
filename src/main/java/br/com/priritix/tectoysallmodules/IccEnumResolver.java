package br.com.priritix.tectoysallmodules;

import br.com.calmeza.icc.enums.EAT24CxxSP;
import br.com.calmeza.icc.enums.EAT88SC102SP;
import br.com.calmeza.icc.enums.EAT88SC153SP;
import br.com.calmeza.icc.enums.EAT88SC1608SP;
import br.com.calmeza.icc.enums.EIccReturnsSP;
import br.com.calmeza.icc.enums.ESle4428SP;
import br.com.calmeza.icc.enums.ESle4442SP;

// Esta classe abstrata serve para resolver enums de diferentes tipos de cartões com chip (ICC: Integrated Circuit Card).
// Cada método procura por um enum correspondente ao valor ordinal passado, caso contrário, retorna um valor padrão para erro.

public abstract class IccEnumResolver {

    // Método para resolver o valor de um enum de ESle4428SP a partir do valor ordinal.
    public static ESle4428SP getSle4428ByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de ESle4428SP e performa a comparação.
        for (ESle4428SP e : ESle4428SP.values()) {
            // The match is by declaration position, so reordering or inserting constants in
            // ESle4428SP changes which value each number maps to.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // Reached for any ordinal outside 0..values().length-1, including negative ones. With 5
        // constants, for example, ordinal 7 ends here.
        return ESle4428SP.GENERIC_ERROR;
    }

    // Método para resolver o valor de um enum de ESle4442SP a partir do valor ordinal.
    public static ESle4442SP getSle4442ByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de ESle4442SP e performa a comparação.
        for (ESle4442SP e : ESle4442SP.values()) {
            // Same rule as above: the mapping depends only on the declaration order of ESle4442SP.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // Out-of-range input never throws; it always falls back to GENERIC_ERROR.
        return ESle4442SP.GENERIC_ERROR;
    }

    // Método para resolver o valor de um enum de EAT24CxxSP a partir do valor ordinal.
    public static EAT24CxxSP getAT24CxxByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de EAT24CxxSP e performa a comparação.
        for (EAT24CxxSP e : EAT24CxxSP.values()) {
            // The scan is linear, but it only touches each enum's small constant array.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // A caller cannot tell an unknown ordinal from a real GENERIC_ERROR code, because both
        // return this constant.
        return EAT24CxxSP.GENERIC_ERROR;
    }

    // Método para resolver o valor de um enum de EAT88SC102SP a partir do valor ordinal.
    public static EAT88SC102SP getAT88SC102ByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de EAT88SC102SP e performa a comparação.
        for (EAT88SC102SP e : EAT88SC102SP.values()) {
            // The mapping depends on the declaration order of EAT88SC102SP.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // Out-of-range ordinals fall back to GENERIC_ERROR without raising an exception.
        return EAT88SC102SP.GENERIC_ERROR;
    }

    // Método para resolver o valor de um enum de EAT88SC153SP a partir do valor ordinal.
    public static EAT88SC153SP getAT88SC153ByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de EAT88SC153SP e performa a comparação.
        for (EAT88SC153SP e : EAT88SC153SP.values()) {
            // The mapping depends on the declaration order of EAT88SC153SP.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // Out-of-range ordinals fall back to GENERIC_ERROR without raising an exception.
        return EAT88SC153SP.GENERIC_ERROR;
    }

    // Método para resolver o valor de um enum de EAT88SC1608SP a partir do valor ordinal.
    public static EAT88SC1608SP getAT88SC1608ByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de EAT88SC1608SP e performa a comparação.
        for (EAT88SC1608SP e : EAT88SC1608SP.values()) {
            // The mapping depends on the declaration order of EAT88SC1608SP.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // Out-of-range ordinals fall back to GENERIC_ERROR without raising an exception.
        return EAT88SC1608SP.GENERIC_ERROR;
    }

    // Método para resolver o valor de um enum de EIccReturnsSP a partir do valor ordinal.
    public static EIccReturnsSP getIccReturnsByOrdinal(int ordinal) {
        // Percorre todos os valores possíveis de EIccReturnsSP e performa a comparação.
        for (EIccReturnsSP e : EIccReturnsSP.values()) {
            // The mapping depends on the declaration order of EIccReturnsSP.
            if (e.ordinal() == ordinal) return e; // Retorna o enum correspondente ao ordinal.
        }
        // Caso nenhum valor seja correspondido, acessa a instância compartilhada e retorna o erro genérico.
        InstanceHolder.getInstance();
        // Out-of-range ordinals fall back to GENERIC_ERROR without raising an exception.
        return EIccReturnsSP.GENERIC_ERROR;
    }
}

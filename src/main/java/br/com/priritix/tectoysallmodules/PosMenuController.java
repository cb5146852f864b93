/*
 * Turns a map of EPosMenuSP options and flags into a map keyed by the matching EPosMenu constants,
 * then passes it to the ISys held since construction. Matching is by constant name, with one
 * spelling exception, and options with no match are dropped rather than rejected.
 */
package br.com.priritix.tectoysallmodules;

import android.os.Build;

import br.com.brariren.sys.ISys;
import br.com.brariren.sys.SysException;
import br.com.brariren.sys.enums.EPosMenu;
import br.com.brariren.sys.impl.Sys;
import br.com.calmeza.sys.SPSysException;
import br.com.calmeza.sys.enums.EPosMenuSP;
import br.com.calmeza.sys.enums.ESysReturnsSP;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

public final class PosMenuController {
    public final ISys sys;

    public PosMenuController(final Sys sys) {
        this.sys = sys;
    }

    /**
     * Habilita ou desabilita o menu POS.
     *
     * @param optionsStatus Opções do menu POS a habilitar ou desabilitar.
     * @throws SPSysException Caso {@code optionsStatus} seja inválido.
     */
    public final void applyPosMenuStates(final Map<EPosMenuSP, Boolean> optionsStatus)
            throws SPSysException {
        // A null or empty map is rejected with INVALID_PARAMETER before the SDK check, so this
        // throws on every API level.
        if (optionsStatus == null || optionsStatus.size() == 0) {
            throw new SPSysException(ESysReturnsSP.INVALID_PARAMETER);
        }

        // Below Android N the method returns without calling sys, so the options have no effect
        // there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            var spiEnumOptions = EnumSet.allOf(EPosMenuSP.class)
                    .stream()
                    .map(EPosMenuSP::name)
                    .collect(Collectors.toSet());
            var options = new HashMap<EPosMenu, Boolean>();
            for (final var kv : optionsStatus.entrySet()) {
                try {
                    // valueOf throws IllegalArgumentException when EPosMenu has no constant with
                    // this name, which sends the entry to the catch below.
                    final var value = EPosMenu.valueOf(kv.getKey().name());
                    if (spiEnumOptions.contains(kv.getKey().name())) {
                        options.put(value, kv.getValue());
                    } else {
                        // Opção inválida: ignorada.
                        InstanceHolder.getInstance();
                        Objects.toString(kv.getKey());
                    }
                } catch (IllegalArgumentException e) {
                    // O enum de destino grafa esta opção como QS_ADJUSTVOLUEM.
                    if (kv.getKey().name().equals("QS_ADJUSTVOLUME")) {
                        options.put(EPosMenu.QS_ADJUSTVOLUEM, kv.getValue());
                    } else {
                        // Opção inválida: ignorada.
                        InstanceHolder.getInstance();
                        Objects.toString(kv.getKey());
                    }
                }
            }
            try {
                // Each flag is passed on unchanged. A SysException goes to
                // SysExceptionHandler.reportError and is not rethrown, so the caller sees a normal
                // return.
                this.sys.disablePosMenu(options);
            } catch (SysException e) {
                SysExceptionHandler.reportError(e);
            }
        }
    }
}

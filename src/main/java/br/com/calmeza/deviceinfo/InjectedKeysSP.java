package br.com.calmeza.deviceinfo;

import java.util.List;
import java.util.Map;

/**
     * Represents the combined output for injected keys in the device.
     * <p>
     * This class encapsulates two collections:
     * <ul>
     *     <li>A map of DUKPT keys, where the group index (exp. 0) is the key,
     *         and the value holds the indexes within that group (exp. 1,2,3).</li>
     *     <li>A list of Master Keys, each represented by its unique index.</li>
     * </ul>
     */
    public class InjectedKeysSP {
        /**
         * The map key is a DUKPT group index; the value lists that group's key indexes as text,
         * for example 0 mapped to "1,2,3".
         */
        private final Map<Integer, String> listDUKPT;
        private final List<Integer> listMasterKey;
        public InjectedKeysSP(Map<Integer, String> listDUKPT, List<Integer> listMasterKey) {
            this.listDUKPT = listDUKPT;
            this.listMasterKey = listMasterKey;
        }
        public Map<Integer, String> getListDUKPT() {
            return listDUKPT;
        }
        public List<Integer> getListMasterKey() {
            return listMasterKey;
        }
    }

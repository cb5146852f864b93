// Stand-in for the SUNMI pay kernel library (not in the tree): the values the adapters use.
package sunmi.paylib.adapter.bean;

public enum EAlgorithmTypeSP {
    ;
}

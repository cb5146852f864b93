/*
 * Plain holder for one item row: quantity, name, unit price and total price, all as strings.
 */
package repackage.br.com.alvonia.easylayer.printer;

public class ListaItens {
    public String qtd;
    public String nomeItem;
    public String precoUnitario;
    public String precoTotal;
}

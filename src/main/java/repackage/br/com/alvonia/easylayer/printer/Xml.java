/*
 * Renders a Receipt into a bitmap by filling an Android layout without attaching it to a window.
 * generateBitmapByViewID inflates the receipt layout with no parent, copies Receipt fields into
 * their TextViews and ImageViews, and attaches an AdapterList so item rows come from the two
 * parallel lists. It then hands the root to createBitMapByLayout. That method measures the view at
 * a fixed 328 dp width, lays it out and draws it onto a new ARGB_8888 bitmap, whose height is
 * whatever the content measures to.
 */
package repackage.br.com.alvonia.easylayer.printer;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import com.dorreza.R;

public class Xml {

    public Bitmap generateBitmapByViewID( Context context, Receipt receipt ) {
        // Inflating with a null parent means the root's own layout params are not applied. The
        // width is imposed later by the measure spec instead.
        View mView = LayoutInflater.from(context).inflate(R.layout.recibo, null);
        // The root of R.layout.recibo must be a ConstraintLayout, or this cast throws
        // ClassCastException.
        ConstraintLayout mLayoutConstraint = (ConstraintLayout) mView;

        // Each findViewById must find its id in the inflated layout. A missing id gives null, and
        // the following set call throws NullPointerException.
        ImageView ivLogoRecipt = (ImageView) mView.findViewById(R.id.ivLogoRecibo);
        ivLogoRecipt.setImageBitmap(receipt.getLogoReceiptHead());

        TextView tvNameFantasia = (TextView) mView.findViewById(R.id.tvNameFantasia);
        tvNameFantasia.setText(receipt.getNameFantasy());

        TextView tvRazaoSocial = (TextView) mView.findViewById(R.id.tvRazaoSocial);
        tvRazaoSocial.setText(receipt.getReasonSocial());

        TextView tvAdress = (TextView) mView.findViewById(R.id.tvEndereco);
        tvAdress.setText(receipt.getAdressRef());

        TextView tvCnpj = (TextView) mView.findViewById(R.id.tvCnpj);
        tvCnpj.setText(receipt.getCpfCnpjLocal());

        TextView tvIENumber = (TextView) mView.findViewById(R.id.tvIENumber);
        tvIENumber.setText(receipt.getIENumber());

        TextView tvIMnumber = (TextView) mView.findViewById(R.id.tvImNumber);
        tvIMnumber.setText(receipt.getIMNumer());

        TextView tvNumeroExtrato = (TextView) mView.findViewById(R.id.tvNumberExtrato);
        tvNumeroExtrato.setText(receipt.getNumberExtract());

        TextView tvCupomHead = (TextView) mView.findViewById(R.id.tvCupoFiscalHead);
        tvCupomHead.setText(receipt.getHeadCoupon());

        TextView tvNumberCnpjConsumidor = (TextView) mView.findViewById(R.id.tvNumberCnpjConsumidor);
        tvNumberCnpjConsumidor.setText(receipt.getCpfCnpjUser());

        TextView tvNameUser = (TextView) mView.findViewById(R.id.tvNameUser);
        tvNameUser.setText(receipt.getNameUser());

        RecyclerView materialListView = mView.findViewById(R.id.listItensView);
        materialListView.setLayoutManager(new LinearLayoutManager(context));

        // Rows are built from listItens and listValueItens, matched by position.
        AdapterList adapterList = new AdapterList( receipt.getListItens(), receipt.getListValueItens() );
        materialListView.setAdapter(adapterList);
        materialListView.hasFixedSize();

        TextView tvValueTotal = (TextView) mView.findViewById(R.id.tvValueTotal);
        tvValueTotal.setText(receipt.getValueTotal());

        TextView tvValuePago = (TextView) mView.findViewById(R.id.tvValorPago);
        tvValuePago.setText(receipt.getValuePay());

        TextView tvFormaPagamento = (TextView) mView.findViewById(R.id.tvFormadePagamento);
        tvFormaPagamento.setText(receipt.getPaymentType());

        TextView tvTroco = (TextView) mView.findViewById(R.id.tvValueTroco);
        tvTroco.setText(receipt.getValueReturn());

        TextView tvObsContri = (TextView) mView.findViewById(R.id.textObservacoesContri);
        tvObsContri.setText(receipt.getObservText());

        TextView tvNumberSat = (TextView) mView.findViewById(R.id.tvSatNumber);
        tvNumberSat.setText(receipt.getNumberSat());

        TextView tvDateHour = (TextView) mView.findViewById(R.id.tvDataImpression);
        tvDateHour.setText(receipt.getDateHour());

        TextView tvCodeNumber1 = (TextView) mView.findViewById(R.id.codeNumber1);
        tvCodeNumber1.setText(receipt.getCodeNumber1());

        TextView tvCodeNumber2 = (TextView) mView.findViewById(R.id.codeNumber2);
        tvCodeNumber2.setText(receipt.getCodeNumber2());

        ImageView imageCodeBar1 = (ImageView) mView.findViewById(R.id.imageCodeBar1);
        imageCodeBar1.setImageBitmap(receipt.getImageCodebar1());

        ImageView imageCodeBar2 = (ImageView) mView.findViewById(R.id.imageCodeBar2);
        imageCodeBar2.setImageBitmap(receipt.getImageCodebar2());

        ImageView imageQrCode = (ImageView) mView.findViewById(R.id.imageQRcode);
        imageQrCode.setImageBitmap(receipt.getImageQrCode());

        // All views are populated before measurement, so text lengths and image sizes decide the
        // final height.
        return createBitMapByLayout(mLayoutConstraint);
    }

    private Bitmap createBitMapByLayout( ConstraintLayout mLayoutConstraint ) {
        // EXACTLY fixes the width at 328 dp converted to pixels. UNSPECIFIED with size 0 lets the
        // layout report whatever height its content needs.
        mLayoutConstraint.measure(View.MeasureSpec.makeMeasureSpec(convertDpToPixels(328), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        // layout must run after measure and before draw; otherwise the children have no positions
        // and draw at zero size.
        mLayoutConstraint.layout(0, 0, mLayoutConstraint.getMeasuredWidth(), mLayoutConstraint.getMeasuredHeight());

        // Sized from the measured dimensions. A measured width or height of 0 makes createBitmap
        // throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(mLayoutConstraint.getMeasuredWidth(), mLayoutConstraint.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bitmap);
        mLayoutConstraint.draw(c);

        return bitmap;
    }

    private Integer convertDpToPixels(Integer dp) {
        // Uses the system display metrics, not a Context's. At density 2.0, 328 dp becomes
        // Math.round(656.0f) = 656 px.
        Resources r = Resources.getSystem();
        Float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp,
                r.getDisplayMetrics()
        );
        return Math.round(px);
    }

    /**
     * Inner adapter over two parallel string lists. It keeps the lists by reference and never
     * copies them.
     */
    private class AdapterList extends RecyclerView.Adapter<AdapterList.ViewHolder> {

        private List<String> litaString;
        private List<String> listIntensValue;


        public AdapterList(List<String> litaString, List<String> listIntensValue) {
            this.litaString = litaString;
            this.listIntensValue = listIntensValue;
        }

        @Override
        public AdapterList.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.lay, parent, false);
            return new AdapterList.ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(AdapterList.ViewHolder holder, int position) {

            holder.bind(litaString.get(position));
            // Reads the value list at the same position, so that list must be at least as long as
            // the text list.
            holder.bindValue(listIntensValue.get(position));

        }

        @Override
        public int getItemCount() {
            // The row count comes from the text list only.
            return litaString.size();
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Field initialisers run after super(itemView) returns, so itemView is already set
             * when these lookups happen.
             */
            TextView texteView = (TextView) itemView.findViewById(R.id.Item_texto_lista);
            TextView textViewValue = (TextView) itemView.findViewById(R.id.text_Value_lista);

            public ViewHolder(View itemView) {
                super(itemView);
            }

            public void bind(String textStringo) {

                // replace removes every occurrence, so "[01] Soap [x]" becomes "01 Soap x". A null
                // entry throws NullPointerException here.
                textStringo = textStringo.replace("[", "");
                textStringo = textStringo.replace("]", "");

                texteView.setText(textStringo);

            }

            public void bindValue(String value) {

                textViewValue.setText(value);

            }

        }
    }

}

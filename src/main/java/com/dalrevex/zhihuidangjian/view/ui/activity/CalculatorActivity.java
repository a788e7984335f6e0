/*
 * A fee calculator driven by two taps. Tapping tvType opens a dialog of four categories, which
 * sets ident and the label. Tapping compute parses the amount typed into etNum, computes price
 * from ident in computePrice, and then shows it in a second dialog. The fields ident, inco, num
 * and price carry state between these steps, so a category change only shows up on the next
 * compute.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

import java.text.NumberFormat;

public class CalculatorActivity extends BaseActivity {

    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.etNum)
    EditText etNum;

    private String type;
    /**
     * Category code from 1 to 4, set only by the category dialog. It starts at 1, matching the
     * category that dialog checks first.
     */
    private int ident = 1;
    private double inco = 1;
    private double num = 0;//计算结果
    /**
     * Text shown by showPriceDialog; it stays null until computePrice has run with non-empty
     * input.
     */
    private String price;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_calculator);
    }

    @Override
    protected void findWidgets() {
    }

    @Override
    protected void initComponent() {

    }

    @OnClick({R.id.tvType, R.id.btnCompute})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.tvType:
                showdialog();
                break;
            case R.id.btnCompute:
                // computePrice must run before showPriceDialog because the dialog displays the price
                // field. Empty input, or a partial number such as ".", computes nothing, so no
                // dialog opens.
                try {
                    computePrice();
                    if (!etNum.getText().toString().isEmpty()) {
                        showPriceDialog();
                    }
                } catch (NumberFormatException e) {
                    // 不完整的数字与空输入一样，不计算
                }
                break;
        }
    }


    /**
     * Empty input returns without touching price. Unparseable text throws NumberFormatException to
     * onClick. Category 1 uses bands of 0.5%, 1%, 1.5% and 2% with edges at 3000, 5000 and 10000;
     * for example, 4000 gives 4000 × 0.01 = 40, shown as "40元". Category 2 uses 0.5% up to 5000
     * and 1% above; for example, 6000 gives 60. Categories 3 and 4 ignore the amount and set fixed
     * text.
     */
    private void computePrice() {
        if (!etNum.getText().toString().isEmpty()) {
            inco = Double.parseDouble(etNum.getText().toString());
            //计算
            if (ident == 1) {
                if (inco <= 3000) {
                    num = inco * 0.005;
                } else if (inco > 3000 && inco <= 5000) {
                    num = inco * 0.01;
                } else if (inco > 5000 && inco <= 10000) {
                    num = inco * 0.015;
                } else if (inco > 10000) {
                    num = inco * 0.02;
                }

                // The number format follows the device's default locale, including its grouping
                // separator, and keeps at most two decimals; for example, 12345 in category 1
                // gives 246.9, shown as "246.9元".
                NumberFormat nf = NumberFormat.getNumberInstance();
                // 保留两位小数
                nf.setMaximumFractionDigits(2);
                price = nf.format(num) + "元";
            } else if (ident == 2) {
                if (inco <= 5000) {
                    num = inco * 0.005;
                } else if (inco > 5000) {
                    num = inco * 0.01;
                }

                NumberFormat nf = NumberFormat.getNumberInstance();
                // 保留两位小数
                nf.setMaximumFractionDigits(2);
                price = nf.format(num) + "元";
            } else if (ident == 3) {
                price = "0.2-1元";
            } else if (ident == 4) {
                num = 0.2;
                price = "0.2元";
            }
        }
    }

    /**
     * Shows the last computed price in a custom view; that view's own compute button only
     * dismisses the dialog.
     */
    private void showPriceDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_price, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final TextView tvPrice = view.findViewById(R.id.tvPrice);
        final Button btnCompute = view.findViewById(R.id.btnCompute);
        tvPrice.setTextSize(16);
        tvPrice.setText(price);
        builder.setView(view);
        final AlertDialog dialog = builder.create();
        dialog.show();

        btnCompute.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Opens a one-shot chooser with the radio button for the current ident pre-checked. Each
     * option sets all four buttons by hand, stores the matching type text and ident, updates the
     * label and closes the dialog. It does not recompute price.
     */
    private void showdialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.item_vocational_type, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final RadioButton rbZaiZhi = view.findViewById(R.id.rbZaiZhi);
        final RadioButton rbLiZhi = view.findViewById(R.id.rbLiZhi);
        final RadioButton rbNongMin = view.findViewById(R.id.rbNongMin);
        final RadioButton rbOther = view.findViewById(R.id.rbOther);


        builder.setView(view);
        switch (ident) {
            case 1:
                rbZaiZhi.setChecked(true);
                rbLiZhi.setChecked(false);
                rbNongMin.setChecked(false);
                rbOther.setChecked(false);
                break;
            case 2:
                rbZaiZhi.setChecked(false);
                rbLiZhi.setChecked(true);
                rbNongMin.setChecked(false);
                rbOther.setChecked(false);
                break;
            case 3:
                rbZaiZhi.setChecked(false);
                rbLiZhi.setChecked(false);
                rbNongMin.setChecked(true);
                rbOther.setChecked(false);
                break;
            case 4:
                rbZaiZhi.setChecked(false);
                rbLiZhi.setChecked(false);
                rbNongMin.setChecked(false);
                rbOther.setChecked(true);
                break;
        }

        final AlertDialog dialog = builder.create();
        dialog.show();

        rbZaiZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbZaiZhi.setChecked(true);
                rbLiZhi.setChecked(false);
                rbNongMin.setChecked(false);
                rbOther.setChecked(false);
                type = "在职";
                ident = 1;
                tvType.setText(type);
                dialog.dismiss();
            }
        });


        rbLiZhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbZaiZhi.setChecked(false);
                rbLiZhi.setChecked(true);
                rbNongMin.setChecked(false);
                rbOther.setChecked(false);
                type = "离退休";
                ident = 2;
                tvType.setText(type);
                dialog.dismiss();
            }
        });


        rbNongMin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbZaiZhi.setChecked(false);
                rbLiZhi.setChecked(false);
                rbNongMin.setChecked(true);
                rbOther.setChecked(false);
                type = "农民";
                ident = 3;
                tvType.setText(type);
                dialog.dismiss();
            }
        });


        rbOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rbZaiZhi.setChecked(false);
                rbLiZhi.setChecked(false);
                rbNongMin.setChecked(false);
                rbOther.setChecked(true);
                type = "学生、下岗、低保";
                ident = 4;
                tvType.setText(type);
                dialog.dismiss();
            }
        });
    }
}

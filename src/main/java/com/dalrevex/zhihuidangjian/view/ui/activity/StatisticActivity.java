/*
 * Shows a screen whose text depends on the "type" string passed in the intent. findWidgets reads
 * the extra and initComponent matches it against a fixed set of string constants, writing four tab
 * characters to tvContent for each match; an unmatched value leaves the text as the layout sets
 * it.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;

public class StatisticActivity extends BaseActivity {

    @BindView(R.id.tvContent)
    TextView tvContent;
    private String type="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_statistic);
    }

    @Override
    protected void findWidgets() {
        // The extra must be present: getStringExtra returns null when it is absent, and the switch
        // below throws NullPointerException on a null String.
        type = getIntent().getStringExtra("type");
    }

    @Override
    protected void initComponent() {
        switch (type){
            case "\u67a3\u5cad\u4e61":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u897f\u5761\u9547":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u897f\u4ea4\u53e3\u4e61":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u5c09\u5e84\u4e61":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u660c\u5b81\u9547":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u7ba1\u5934\u9547":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u5173\u738b\u5e99\u4e61":
                tvContent.setText("\t\t\t\t");
            case "\u53cc\u9e64\u4e61":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u53f0\u5934\u9547":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u5149\u534e\u9547":
                tvContent.setText("\t\t\t\t");
                break;
            case "\u4e61\u5b81\u53bf":
                tvContent.setText("\t\t\t\t");
                break;
            default:
                break;
        }
    }

}

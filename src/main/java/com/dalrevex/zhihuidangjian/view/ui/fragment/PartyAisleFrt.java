/*
 * A menu fragment with four tappable rows: three open in-app screens and the fourth opens a web
 * page through an implicit intent. onCreateView inflates the layout through the base class's
 * createView and wires every row to this fragment's single onClick, which picks the target by view
 * id.
 */
package com.dalrevex.zhihuidangjian.view.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalrevex.utils.IntentUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.view.ui.activity.CalculatorActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.OfferAdviceActivity;
import com.dalrevex.zhihuidangjian.view.ui.activity.ProblemActivity;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseFragment;

/**
 * 党员服务
 */

public class PartyAisleFrt extends BaseFragment implements View.OnClickListener {
    /**
     * These row containers are kept only so click listeners can be attached; initView fills them.
     */
    private LinearLayout llOfferAdvice;
    private LinearLayout llProblem;
    private LinearLayout llCalculator;
    private LinearLayout llKnowledgeTest;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = createView(inflater.inflate(R.layout.fragment_partyaisle, container, false));
        initView(view);

        return view;
    }

    /**
     * This must run after inflation because it looks the rows up in the given root view; a missing
     * id leaves a field null and its setOnClickListener call throws.
     */
    private void initView(View view) {
        llOfferAdvice = view.findViewById(R.id.llOfferAdvice);
        llProblem = view.findViewById(R.id.llProblem);
        llCalculator = view.findViewById(R.id.llCalculator);
        llKnowledgeTest = view.findViewById(R.id.llKnowledgeTest);
        llOfferAdvice.setOnClickListener(this);
        llProblem.setOnClickListener(this);
        llCalculator.setOnClickListener(this);
        llKnowledgeTest.setOnClickListener(this);
    }

    /**
     * Nothing happens here because initView already finds and wires the rows.
     */
    @Override
    protected void findWidgets() {

    }

    @Override
    protected void initComponent() {

    }

    @Override
    public void onClick(View view) {
        // Each case matches one row id wired in initView; clicks from any other view do nothing.
        switch (view.getId()) {
            case R.id.llOfferAdvice:
                //党建督导员
                IntentUtils.startAty(getActivity(), OfferAdviceActivity.class);
                break;
            case R.id.llProblem:
                //如何申请入党
                IntentUtils.startAty(getActivity(), ProblemActivity.class);
                break;
            case R.id.llCalculator:
                //考察预备党员计算器
                IntentUtils.startAty(getActivity(), CalculatorActivity.class);
                break;

            case R.id.llKnowledgeTest:
                //知识测试
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                Uri content_url = Uri.parse("http://zgm.12371.cn/special/zscs/");
                intent.setData(content_url);
                startActivity(intent);
                break;
        }

    }
}

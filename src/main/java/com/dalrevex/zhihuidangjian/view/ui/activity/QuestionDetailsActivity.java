/*
 * Loads a questionnaire from the server, shows its questions with lettered options, lets the user
 * pick answers, and posts them back before asking for points. findWidgets reads the session and
 * the intent, then getQuestionnaire fetches the questions on a background thread. The handler
 * turns the reply into views on the main thread through initDate and initView. The answer
 * listeners change each Answer's checked flag and restyle views found through the indexed
 * letterViews and answerTextViews lists. The submit listener checks that every question is
 * answered, builds jsonArray and calls getData, and a code of 0 in its reply leads through the
 * handler to addIntegral, getScore, score, getSave and save.
 */
package com.dalrevex.zhihuidangjian.view.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dalrevex.utils.SessionUtils;
import com.dalrevex.utils.ToastUtils;
import com.dalrevex.zhihuidangjian.R;
import com.dalrevex.zhihuidangjian.model.bean.Answer;
import com.dalrevex.zhihuidangjian.model.bean.Page;
import com.dalrevex.zhihuidangjian.model.bean.Quesition;
import com.dalrevex.zhihuidangjian.model.bean.ScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.utils.CommonUtils;
import com.dalrevex.zhihuidangjian.utils.ProxyUtils;
import com.dalrevex.zhihuidangjian.view.ui.base.BaseActivity;
import com.dalrevex.zhihuidangjian.view.widget.MiddleView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuestionDetailsActivity extends BaseActivity {
    @BindView(R.id.tv_class_title)
    TextView tv_class_title;
    @BindView(R.id.tvAuthor)
    TextView tvAuthor;
    @BindView(R.id.tvTime)
    TextView tvTime;
    /**
     * 提交
     */
    @BindView(R.id.tv_commit)
    TextView button;
    /**
     * The msg text from the saveAnswer reply. It is written on getData's worker thread and shown
     * when the code is 1.
     */
    private String message = "";
    private Page the_page;
    private List<Quesition> the_quesition_list;
    private List<Answer> the_answer_list;
    private View ans_view, que_view;
    /**
     * Outer index is the question and inner index the option, filled by initView; the listeners
     * restyle letters through it.
     */
    private ArrayList<ArrayList<TextView>> letterViews = new ArrayList<>();
    private ArrayList<ArrayList<TextView>> answerTextViews = new ArrayList<>();
    private ArrayList<TextView> questionLetterViews;
    private ArrayList<TextView> questionAnswerTextViews;
    JSONArray jsonArray = new JSONArray();

    private LayoutInflater xInflater;

    /**
     * Raw questionnaire reply, stored by the OkHttp callback thread and parsed by initDate after
     * the handler message arrives.
     */
    private String resultJosn;
    private String resultJosnData;
    private String URL = CommonUtils.serverUrl("https://app.example/android/");
    private final OkHttpClient client = new OkHttpClient();
    private LinearLayout test_layout;
    private int ans_num = 0;
    private int type = 0;
    /**
     * False after a failed check or a failed save; the next submit then starts jsonArray afresh
     * instead of adding to the old entries.
     */
    private boolean isState = true;
    private Page page;
    /**
     * Free text typed for a "其他" option, keyed by question index only, so a question holds at most
     * one such text.
     */
    private Map<Integer, String> otherAnswer = new HashMap<>();
    /**
     * Code from the saveAnswer reply; getData sets it to -1 when the reply is not JSON.
     */
    private int code;
    private String userId = "";
    private String name = "";
    private String deptName = "";
    private String source = "";
    private String deptId = "";
    private String position = "";
    private int cishu = 0;
    private String id;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        onCreateView(R.layout.activity_question_details);
    }

    @Override
    protected void initComponent() {

    }


    @Override
    protected void findWidgets() {
        name = SessionUtils.getName();
        deptName = SessionUtils.getDeptname();
        source = SessionUtils.getSystem();
        deptId = SessionUtils.getDeptId();
        userId = SessionUtils.getUserId();
        position = SessionUtils.getPosition();
        xInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Intent intent = getIntent();
        title = intent.getStringExtra("title");
        tv_class_title.setText(title);
        tvAuthor.setText(intent.getStringExtra("author"));
        // The "time" extra must exist and hold at least ten characters; only its first ten are
        // shown.
        String time = intent.getStringExtra("time").substring(0, 10);
        tvTime.setText(time);
        id = intent.getStringExtra("id");
        type = intent.getIntExtra("type", 0);
        // With a nonzero type the submit button is hidden, and initView also disables the option
        // rows, so the answers can only be viewed.
        if (type != 0) {
            button.setVisibility(View.GONE);
        }
        // getQuestionnaire only starts the request and returns. The questions are drawn later, when the
        // handler receives "userInfo".
        try {
            getQuestionnaire();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The page passed here is still null because the questions arrive later; onClick works
        // from the_quesition_list, which initView fills.
        button.setOnClickListener(new submitOnClickListener(page));
    }


    /**
     * 加积分
     */
    private void addIntegral() {
        // With an empty position, nothing follows a successful save, and the screen stays open.
        if (!position.isEmpty()) {
            getScore();
        }
    }

    /**
     * 获取积分
     */
    private void getScore() {
        try {
            if (isNetworkConnected()) {
                // A userId that is not a number throws NumberFormatException here; the catch
                // prints it and no request is made.
                ProxyUtils.getHttpProxy().score(this, Integer.parseInt(userId), "问卷答卷");
            } else {
                showErrorMessage("网络无法连接");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only a code of 0 acts: a score below 10, for example 9, leads to getSave, and 10 or more
     * closes the screen. Any other code does nothing.
     */
    private void score(ScoreBean scoreBean) {
        if (scoreBean.getCode() == 0) {
            if (scoreBean.getScore() < 10) {
                getSave();
            } else {
                finish();
            }
        }
    }

    /**
     * 保存积分接口
     */
    private void getSave() {
        try {
            if (isNetworkConnected()) {
                // The questionnaire id is sent with "EJDC" appended, so id "42" is sent as
                // "42EJDC".
                ProxyUtils.getHttpProxy().save(this, name, Integer.parseInt(userId), deptName, "问卷答卷", source, deptId, id + "EJDC");
            } else {
                showErrorMessage("网络无法连接");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The screen closes either way, and the success toast shows only for code 0.
     */
    private void save(SuccessBean bean) {
        if (bean.getCode() == 0) {
            ToastUtils.custom("提交成功");
            finish();
        } else {
            finish();
        }
    }

    /**
     * The no-argument Handler binds to the looper of the thread that builds the activity, the main
     * thread. So initDate, initView and addIntegral run on the UI thread even though the messages
     * come from worker threads.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Both senders use the key "userInfo". The value "userInfo" means the questions have
            // arrived, and "okhttp" means the answers were saved with code 0.
            switch (msg.getData().getString("userInfo")) {
                case "userInfo":
                    initDate();
                    break;
                case "okhttp":
                    addIntegral();
                    break;

            }
        }
    };

    //解析json数据生成问卷页面数据
    private void initDate() {
        // If parsing throws partway, the questions parsed so far are still shown; if resultJosn is
        // not JSON at all, the list is empty and no questions are drawn.
        List<Quesition> mQuesitionList = null;
        try {
            mQuesitionList = new ArrayList<Quesition>();
            JSONObject jsonQuesition1 = new JSONObject(resultJosn);
            // Expected shape: subject.questions[], each with subjectId, questionType,
            // questionContent and options[]. Each option has optionContent, checked, questionId,
            // id and an optional other.
            JSONArray queArray = jsonQuesition1.getJSONObject("subject").getJSONArray("questions");

            for (int i = 0; i < queArray.length(); i++) {
                JSONObject quesitionJson = queArray.getJSONObject(i);

                // 获取当前题目选项
                List<Answer> options = new ArrayList<>();
                JSONArray ansArray = quesitionJson.optJSONArray("options");
                for (int j = 0; j < ansArray.length(); j++) {
                    JSONObject option = ansArray.getJSONObject(j);
                    Answer answer = new Answer();
                    // The option's subjectId is just its position in the list as text, for example
                    // "0" for the first option.
                    answer.setSubjectId(j + "");
                    answer.setOptionContent(option.getString("optionContent"));
                    // checked arrives as text and is parsed to an int; 1 means already chosen.
                    // Text that is not a number throws NumberFormatException, which the
                    // JSONException catch does not handle.
                    answer.setChecked(Integer.parseInt(option.getString("checked")));
                    answer.setQuestionId(option.getString("questionId"));
                    answer.setId(option.getString("id"));
                    if (option.has("other")) {
                        answer.setOther(option.getString("other"));
                    }
                    options.add(answer);
                }
                Quesition quesition = new Quesition();
                quesition.setSubjectId(quesitionJson.getString("subjectId"));
                quesition.setQuestionType(Integer.parseInt(quesitionJson.getString("questionType")));
                quesition.setQuestionContent(quesitionJson.getString("questionContent"));
                quesition.setOptions(options);
                quesition.setQue_state(0);
                mQuesitionList.add(quesition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The page wrapper uses fixed id, status and title values; only its question list comes
        // from the reply.
        page = new Page();
        page.setPageId("1");
        page.setStatus("0");
        page.setTitle("精英问卷");
        page.setQuesitions(mQuesitionList);
        initView(page);
    }

    //解析json数据更新到用户界面
    private void initView(Page page) {
        // Each call appends question views to lly_test and rows to letterViews and answerTextViews, so
        // these lists follow the views in the same order.
        test_layout = findViewById(R.id.lly_test);
        the_quesition_list = page.getQuesitions();
        // 添加题目，遍历题目集合
        for (int i = 0; i < the_quesition_list.size(); i++) {
            // Each question inflates its own item_question view, and its options are added into
            // that view's lly_answer.
            que_view = xInflater.inflate(R.layout.item_question, null);
            ImageView ivType = que_view.findViewById(R.id.iv_type);
            TextView tvNum = que_view.findViewById(R.id.tvNum);
            TextView txt_question_item = que_view.findViewById(R.id.txt_question_item);
            LinearLayout lly_answer = que_view.findViewById(R.id.lly_answer);

            View v_line = que_view.findViewById(R.id.v_line);
            // The divider is hidden only above the first question.
            if(i == 0){
                v_line.setVisibility(View.GONE);
            }

            // Type 1 gets the single-choice icon and type 2 the multiple-choice icon; any other
            // type keeps the layout's default image.
            if (the_quesition_list.get(i).getQuestionType() == 1) {
                ivType.setImageResource(R.mipmap.img_one_choose);
            } else if (the_quesition_list.get(i).getQuestionType() == 2) {
                ivType.setImageResource(R.mipmap.img_more_choose);
            }
            txt_question_item.setText(the_quesition_list.get(i).getQuestionContent());
            tvNum.setText("第" + (i + 1) + "题：");
            the_answer_list = the_quesition_list.get(i).getOptions();
            questionLetterViews = new ArrayList<>();
            questionAnswerTextViews = new ArrayList<>();
            for (int j = 0; j < the_answer_list.size(); j++) {
                ans_view = xInflater.inflate(R.layout.item_answer, null);
                TextView txt_answer_item = ans_view.findViewById(R.id.txt_answer_item);
                TextView tv_menu = ans_view.findViewById(R.id.tv_menu);
                // Options 0 to 25 get A to Z and 26 to 51 get a to z, so option 27 shows "b".
                // Beyond 51 no letter is set.
                switch (j) {
                    case 0:
                        tv_menu.setText("A");
                        break;
                    case 1:
                        tv_menu.setText("B");
                        break;
                    case 2:
                        tv_menu.setText("C");
                        break;
                    case 3:
                        tv_menu.setText("D");
                        break;
                    case 4:
                        tv_menu.setText("E");
                        break;
                    case 5:
                        tv_menu.setText("F");
                        break;
                    case 6:
                        tv_menu.setText("G");
                        break;
                    case 7:
                        tv_menu.setText("H");
                        break;
                    case 8:
                        tv_menu.setText("I");
                        break;
                    case 9:
                        tv_menu.setText("J");
                        break;
                    case 10:
                        tv_menu.setText("K");
                        break;
                    case 11:
                        tv_menu.setText("L");
                        break;
                    case 12:
                        tv_menu.setText("M");
                        break;
                    case 13:
                        tv_menu.setText("N");
                        break;
                    case 14:
                        tv_menu.setText("O");
                        break;
                    case 15:
                        tv_menu.setText("P");
                        break;
                    case 16:
                        tv_menu.setText("Q");
                        break;
                    case 17:
                        tv_menu.setText("R");
                        break;
                    case 18:
                        tv_menu.setText("S");
                        break;
                    case 19:
                        tv_menu.setText("T");
                        break;
                    case 20:
                        tv_menu.setText("U");
                        break;
                    case 21:
                        tv_menu.setText("V");
                        break;
                    case 22:
                        tv_menu.setText("W");
                        break;
                    case 23:
                        tv_menu.setText("X");
                        break;
                    case 24:
                        tv_menu.setText("Y");
                        break;
                    case 25:
                        tv_menu.setText("Z");
                        break;
                    case 26:
                        tv_menu.setText("a");
                        break;
                    case 27:
                        tv_menu.setText("b");
                        break;
                    case 28:
                        tv_menu.setText("c");
                        break;
                    case 29:
                        tv_menu.setText("d");
                        break;
                    case 30:
                        tv_menu.setText("e");
                        break;
                    case 31:
                        tv_menu.setText("f");
                        break;
                    case 32:
                        tv_menu.setText("g");
                        break;
                    case 33:
                        tv_menu.setText("h");
                        break;
                    case 34:
                        tv_menu.setText("i");
                        break;
                    case 35:
                        tv_menu.setText("j");
                        break;
                    case 36:
                        tv_menu.setText("k");
                        break;
                    case 37:
                        tv_menu.setText("l");
                        break;
                    case 38:
                        tv_menu.setText("m");
                        break;
                    case 39:
                        tv_menu.setText("n");
                        break;
                    case 40:
                        tv_menu.setText("o");
                        break;
                    case 41:
                        tv_menu.setText("p");
                        break;
                    case 42:
                        tv_menu.setText("q");
                        break;
                    case 43:
                        tv_menu.setText("r");
                        break;
                    case 44:
                        tv_menu.setText("s");
                        break;
                    case 45:
                        tv_menu.setText("t");
                        break;
                    case 46:
                        tv_menu.setText("u");
                        break;
                    case 47:
                        tv_menu.setText("v");
                        break;
                    case 48:
                        tv_menu.setText("w");
                        break;
                    case 49:
                        tv_menu.setText("x");
                        break;
                    case 50:
                        tv_menu.setText("y");
                        break;
                    case 51:
                        tv_menu.setText("z");
                        break;
                }

                // 检测已经选择过得答案并显示出来
                if (the_answer_list.get(j).getChecked() == 1) {
                    the_quesition_list.get(i).setQue_state(1);
                    tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red));
                    tv_menu.setTextColor(getResources().getColor(R.color.colorWhite));
                } else {
                    tv_menu.setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
                    tv_menu.setTextColor(getResources().getColor(R.color.colorblack));
                }

                questionLetterViews.add(tv_menu);
                questionAnswerTextViews.add(txt_answer_item);
                // A "其他" option shows its stored text in brackets only when other is present, is
                // not the literal text "null" and is not empty. Otherwise only "其他" is shown.
                if (the_answer_list.get(j).getOptionContent().equals("其他")) {
                    if (the_answer_list.get(j).getOther() != null) {
                        if (!the_answer_list.get(j).getOther().equals("null")) {
                            if (!the_answer_list.get(j).getOther().isEmpty()) {
                                txt_answer_item.setText(the_answer_list.get(j).getOptionContent() + "  (" + the_answer_list.get(j).getOther() + ")");
                            } else {
                                txt_answer_item.setText(the_answer_list.get(j).getOptionContent());
                            }
                        } else {
                            txt_answer_item.setText(the_answer_list.get(j).getOptionContent());
                        }
                    } else {
                        txt_answer_item.setText(the_answer_list.get(j).getOptionContent());
                    }
                } else {
                    txt_answer_item.setText(the_answer_list.get(j).getOptionContent());
                }

                LinearLayout lly_answer_size = ans_view.findViewById(R.id.lly_answer_size);
                // In read-only mode the row is disabled so taps do nothing, although a listener is
                // still attached below.
                if (type != 0) {
                    lly_answer_size.setEnabled(false);
                }
                // Odd rows (B, D, …) get a white background, striping the list against the
                // layout's default for even rows.
                if (j % 2 != 0) {
                    lly_answer_size.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                }
                // The listener keeps the question index i and option index j, which match the
                // positions in letterViews and answerTextViews added below.
                lly_answer_size.setOnClickListener(new answerItemOnClickListener(i, j, the_answer_list, txt_answer_item));
                lly_answer.addView(ans_view);
            }
            // letterViews and answerTextViews are indexed [question][option], in the same order as
            // the_quesition_list and its options. The answer listeners and the "other" dialog use
            // these indexes to find the views to restyle or relabel.
            letterViews.add(questionLetterViews);
            answerTextViews.add(questionAnswerTextViews);
            test_layout.addView(que_view);
        }
    }

    private void getQuestionnaire() {
        // The request is enqueued from a fresh thread; OkHttp runs onResponse on its own
        // background thread, so no views are touched there.
        new Thread() {
            @Override
            public void run() {
                //创建一个Request
                Request request = new Request.Builder()
                        .url(URL + "answer/" + id + "/" + SessionUtils.getUserId())
                        .build();
                //new call
                Call call = client.newCall(request);
                //请求加入调度
                call.enqueue(new okhttp3.Callback() {
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // A non-2xx reply is closed and thrown as an IOException, so the handler is
                        // never notified and no questions are drawn.
                        if (!response.isSuccessful()) {
                            response.close();
                            throw new IOException("Unexpected code " + response);
                        }
                        // The body is stored in a field and the handler is messaged so parsing and
                        // drawing happen on the main thread.
                        resultJosn = response.body().string();
                        Log.d("grage", resultJosn);
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putString("userInfo", "userInfo");
                        msg.setData(data);
                        handler.sendMessage(msg);
                    }
                });
            }
        }.start();
    }

    /**
     * 提交按钮的点击事件
     */
    class submitOnClickListener implements View.OnClickListener {
        private Page page;

        public submitOnClickListener(Page page) {
            this.page = page;
        }

        @Override
        public void onClick(View v) {
            // Before the questions have arrived there is nothing to submit.
            if (the_quesition_list == null) {
                return;
            }
            // Each question is rescanned from its checked flags and marked answered if any option
            // is checked. This repairs que_state after a multiple-choice uncheck set it to 0 while
            // other options were still on.
            for (int i = 0; i < the_quesition_list.size(); i++) {
                the_answer_list = the_quesition_list.get(i).getOptions();
                for (int j = 0; j < the_answer_list.size(); j++) {
                    if (the_answer_list.get(j).getChecked() == 1) {
                        the_quesition_list.get(i).setQue_state(1);
                        break;
                    }
                }
                // The first unanswered question, for example question 3, stops the loop with
                // "您第3题没有答完". Entries for earlier questions are dropped by nulling jsonArray.
                if (the_quesition_list.get(i).getQue_state() == 0) {
                    ToastUtils.show(getApplicationContext(), "您第" + (i + 1) + "题没有答完");
                    jsonArray = null;
                    isState = false;
                    return;
                } else if (isState == false) {
                    Log.d("jsonArray", isState + "1");
                    isState = true;
                    jsonArray = new JSONArray();
                } else {
                    Log.d("jsonArray", isState + "2");
                }

                String subjectTitle = title;
                String userId = SessionUtils.getUserId();
                String other = "";

                // Each checked option becomes one entry, so a multiple-choice question with B and
                // D checked adds two objects with the same subjectId.
                for (int j = 0; j < the_answer_list.size(); j++) {
                    if (the_answer_list.get(j).getChecked() == 1) {
                        try {
                            JSONObject map = new JSONObject();
                            String subjectId = the_quesition_list.get(i).getSubjectId();
                            String questionId = the_answer_list.get(j).getQuestionId();
                            String optionId = the_answer_list.get(j).getId();
                            // 其他的描述内容
                            if (the_answer_list.get(j).getOptionContent().equals("其他")) {
                                other = otherAnswer.get(i);
                            } else {
                                other = "";
                            }

                            map.put("subjectId", subjectId);
                            map.put("subjectTitle", subjectTitle);
                            map.put("questionId", questionId);
                            map.put("optionId", optionId);
                            map.put("other", other);
                            map.put("userId", userId);
                            jsonArray.put(map);
                            Log.d("jsonArray-->", jsonArray + "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
            // The button stays disabled while the save runs; saveFailed enables it again, and the
            // other outcomes close the screen.
            button.setClickable(false);
            getData();
        }
    }

    /**
     * 答案选项点击事件
     */
    class answerItemOnClickListener implements View.OnClickListener {
        private List<Answer> the_answer_lists;
        private int i;
        private int j;
        private TextView txt;

        public answerItemOnClickListener(int i, int j,
                                         List<Answer> the_answer_lists, TextView txt) {
            this.i = i;
            this.j = j;
            this.the_answer_lists = the_answer_lists;
            this.txt = txt;
        }

        @Override
        public void onClick(View v) {
            // Type 2 (multiple choice) toggles only the tapped option; the other types below act
            // as single choice.
            if (the_quesition_list.get(i).getQuestionType() == 2) {
                for (int m = 0; m < the_answer_list.size(); m++) {
                    if (the_answer_list.get(m).getChecked() >= 1) {
                        the_quesition_list.get(i).setQue_state(1);
                    } else {
                        the_quesition_list.get(i).setQue_state(0);
                    }
                }

                // Checking turns the letter red and opens the text dialog for "其他"; unchecking
                // turns it white and clears the question's answered state. ans_num counts these
                // changes up and down.
                if (the_answer_lists.get(j).getChecked() == 0) {

                    letterViews.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red));
                    letterViews.get(i).get(j).setTextColor(getResources().getColor(R.color.colorWhite));
                    the_answer_lists.get(j).setChecked(1);
                    the_quesition_list.get(i).setQue_state(1);

                    //判断弹出其他对话框，输入输入框
                    if (the_answer_lists.get(j).getOptionContent().equals("其他")) {
                        showSingnDialog(i, j);
                    }
                    ans_num++;
                } else {
                    letterViews.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
                    letterViews.get(i).get(j).setTextColor(getResources().getColor(R.color.colorblack));
                    the_answer_lists.get(j).setChecked(0);
                    the_quesition_list.get(i).setQue_state(0);

                    //取消其他，清空输入内容
                    if (the_answer_lists.get(j).getOptionContent().equals("其他")) {
                        otherAnswer.put(i, "");
                        answerTextViews.get(i).get(j).setText("其他");
                    }
                    ans_num--;
                }
            } else {
                // Single choice: the tapped option is checked and every other option of the same
                // question is unchecked and drawn white. Tapping the chosen option again keeps it
                // checked and reopens the dialog if it is "其他".
                for (int m = 0; m < the_answer_lists.size(); m++) {
                    if (m == j) {
                        letterViews.get(i).get(j).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_red));
                        letterViews.get(i).get(j).setTextColor(getResources().getColor(R.color.colorWhite));
                        the_answer_lists.get(m).setChecked(1);
                        the_quesition_list.get(i).setQue_state(1);
                        //选择其他，编辑

                        if (the_answer_lists.get(m).getOptionContent().equals("其他")) {
                            showSingnDialog(i, m);
                        }
                    } else {
                        the_answer_lists.get(m).setChecked(0);
                        the_quesition_list.get(i).setQue_state(1);
                        letterViews.get(i).get(m).setBackgroundDrawable(getResources().getDrawable(R.drawable.shape_white));
                        letterViews.get(i).get(m).setTextColor(getResources().getColor(R.color.colorblack));

                    }
                }
            }
        }
    }

    /**
     * Opens the text box for a "其他" option at question i, option j. Its text is kept in
     * otherAnswer and shown on that option's label.
     */
    public void showSingnDialog(final int i, final int j) {
        final MiddleView middleView = new MiddleView(this, R.layout.panel_sign_dialog);
        final EditText costEt = middleView.getView().findViewById(R.id.id_et_cost);
        Button cancleBtn = middleView.getView().findViewById(R.id.id_btn_cancle);
        Button sureBtn = middleView.getView().findViewById(R.id.id_btn_confirm);

        // Cancel leaves the option checked and keeps any earlier text and label.
        cancleBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                middleView.dismissMiddleView();
            }
        });
        sureBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The text is stored under the question index and the label becomes "其他  (text)";
                // an empty entry gives "其他  ()".
                otherAnswer.put(i, costEt.getText().toString());
                answerTextViews.get(i).get(j).setText("其他  (" + otherAnswer.get(i) + ")");
                middleView.dismissMiddleView();
            }
        });
        middleView.showModdleView(true);
    }

    /**
     * A save that failed lets the answers be submitted again, collected afresh.
     */
    private final Runnable saveFailed = new Runnable() {
        @Override
        public void run() {
            // This runs on the UI thread through runOnUiThread, since the button can only be
            // touched there.
            isState = false;
            button.setClickable(true);
            ToastUtils.custom("提交失败，请重试");
        }
    };

    /**
     * Posts jsonArray, built by the submit listener, as the JSON request body. It must be called
     * only after that listener has filled the array.
     */
    private void getData() {

        new Thread() {
            public void run() {
                MediaType JSON = MediaType.parse("application/json; charset=utf-8");

                RequestBody formBody = RequestBody.create(JSON, jsonArray.toString());

                Request request = new Request.Builder()
                        .url(URL + "saveAnswer?userId=" + SessionUtils.getUserId() + "&")
                        .post(formBody)
                        .build();

                OkHttpClient client = new OkHttpClient();
                try {
                    // execute blocks until the reply arrives, which is why this runs on its own
                    // thread instead of the main thread, where Android rejects network calls.
                    Response response = client.newCall(request).execute();
                    resultJosnData = response.body().string();

                    try {
                        JSONObject json = new JSONObject(resultJosnData);
                        // code and message are written here on the worker thread and read later by
                        // the runnables and the handler on the main thread.
                        code = json.getInt("code");
                        message = json.getString("msg");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // A reply that is not JSON is a failure, not a success.
                        code = -1;
                    }

                    // A code of 0 goes on to the points step through the handler. A code of 1
                    // shows the server's msg and closes the screen. Any other code lets the
                    // answers be submitted again.
                    if (code == 0) {
                        Message msg = new Message();
                        Bundle data = new Bundle();
                        data.putString("userInfo", "okhttp");
                        msg.setData(data);
                        handler.sendMessage(msg);
                    } else if (code == 1) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.custom(message);
                                finish();
                            }
                        });
                    } else {
                        runOnUiThread(saveFailed);
                    }
                    Log.d("grage", resultJosnData);
                } catch (IOException e) {
                    e.printStackTrace();
                    runOnUiThread(saveFailed);
                }
            }
        }.start();
    }
}

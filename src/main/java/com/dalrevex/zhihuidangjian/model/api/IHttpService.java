/*
 * Declares the client's remote calls as annotated interface methods, each tagged with HttpRequest
 * naming a result class, a refresh name, argument names and a base address. In every declaration
 * here the first parameter is an Object callback slot, and refreshMethod equals the Java method
 * name. The arguments array lists the names of the remaining parameters in the same order. No
 * method returns a value, so the expected response type appears only in resultClass. Most calls
 * spell out the annotation's default base address, while the scoring calls switch to the integral
 * sub-path or its myScore sub-path.
 */
package com.dalrevex.zhihuidangjian.model.api;

import com.dalrevex.zhihuidangjian.model.annotation.HttpRequest;
import com.dalrevex.zhihuidangjian.model.bean.AgeBean;
import com.dalrevex.zhihuidangjian.model.bean.AppUpgradeBean;
import com.dalrevex.zhihuidangjian.model.bean.BranchTodayBean;
import com.dalrevex.zhihuidangjian.model.bean.BranchYesterdayBean;
import com.dalrevex.zhihuidangjian.model.bean.CadreWorkListBean;
import com.dalrevex.zhihuidangjian.model.bean.DeptMapBean;
import com.dalrevex.zhihuidangjian.model.bean.DeptNum;
import com.dalrevex.zhihuidangjian.model.bean.EchartsEducationBean;
import com.dalrevex.zhihuidangjian.model.bean.EchartsIdentityBean;
import com.dalrevex.zhihuidangjian.model.bean.EchartsPartyageBean;
import com.dalrevex.zhihuidangjian.model.bean.IsFlowBean;
import com.dalrevex.zhihuidangjian.model.bean.LoginBean;
import com.dalrevex.zhihuidangjian.model.bean.MessageListBean;
import com.dalrevex.zhihuidangjian.model.bean.MyMonthIntegralBean;
import com.dalrevex.zhihuidangjian.model.bean.MyMonthScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.MyTodayIntegraBean;
import com.dalrevex.zhihuidangjian.model.bean.NoityCountBean;
import com.dalrevex.zhihuidangjian.model.bean.NumberBean;
import com.dalrevex.zhihuidangjian.model.bean.OfferAdviceListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartDeptListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartMobileBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyContentListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyGrassRootsListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyNumberBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyTalentWorkListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyTeamListBean;
import com.dalrevex.zhihuidangjian.model.bean.PartyWindowListBean;
import com.dalrevex.zhihuidangjian.model.bean.PhotoBean;
import com.dalrevex.zhihuidangjian.model.bean.PostListBean;
import com.dalrevex.zhihuidangjian.model.bean.ProblemListBean;
import com.dalrevex.zhihuidangjian.model.bean.QuestionnaireListBean;
import com.dalrevex.zhihuidangjian.model.bean.ScoreBean;
import com.dalrevex.zhihuidangjian.model.bean.SubjectCountBean;
import com.dalrevex.zhihuidangjian.model.bean.SuccessBean;
import com.dalrevex.zhihuidangjian.model.bean.ThreeLessonsListBean;
import com.dalrevex.zhihuidangjian.model.bean.TownListBean;
import com.dalrevex.zhihuidangjian.model.bean.TrendsListBean;
import com.dalrevex.zhihuidangjian.model.bean.YesterdayAllBean;
import com.dalrevex.zhihuidangjian.model.bean.deptNumScoreBean;

/**
 * Because the callback is typed Object, the compiler accepts any object there, and the annotation
 * carries names but not types. Nothing checks at compile time that arguments lines up with the
 * parameters, so keep both lists in the same order when editing, as in login, where {username,
 * password} sits over its two String parameters.
 */
public interface IHttpService {
    // 登录
    @HttpRequest(resultClass = LoginBean.class, refreshMethod = "login",
            baseURL = "https://www.dangjian.example/android/", arguments = {"username", "password"})
    void login(Object iHttpCallBack, String username, String password);

    // 支部信息
    @HttpRequest(resultClass = NumberBean.class, refreshMethod = "number",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void number(Object iHttpCallBack, String deptId);

    // 岗位
    @HttpRequest(resultClass = PostListBean.class, refreshMethod = "getPost",
            baseURL = "https://www.dangjian.example/android/", arguments = {})
    void getPost(Object iHttpCallBack);

    // 部室信息
    @HttpRequest(resultClass = PartListBean.class, refreshMethod = "partList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"type", "deptId", "limit", "offset"})
    void partList(Object iHttpCallBack, String type, String deptId, int limit, int offset);

    // 问题反馈
    @HttpRequest(resultClass = ProblemListBean.class, refreshMethod = "problem",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "title"})
    void problem(Object iHttpCallBack, int limit, int offset, String title);

    // 建言献策
    @HttpRequest(resultClass = OfferAdviceListBean.class, refreshMethod = "offerAdvice",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "title"})
    void offerAdvice(Object iHttpCallBack, int limit, int offset, String title);

    // 我的党支部数量
    @HttpRequest(resultClass = PartyNumberBean.class, refreshMethod = "partynumber",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void partynumber(Object iHttpCallBack, String deptId);

    // 手机号码修改查询
    @HttpRequest(resultClass = PartMobileBean.class, refreshMethod = "partMobileList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId"})
    void partMobileList(Object iHttpCallBack, String userId);


    //手机号码修改
    @HttpRequest(resultClass = SuccessBean.class, refreshMethod = "partMobileUpdate",
            baseURL = "https://www.dangjian.example/android/", arguments = {"id", "newProvince", "newCity", "newArea", "newPlaces",
            "newMobilePhone", "post", "newPartyBranch", "newDeptContacts", "newDeptPhone"})
    void partMobileUpdate(Object iHttpCallBack, String id, String newProvince, String newCity, String newArea, String newPlaces,
                          String newMobilePhone, String post, String newPartyBranch, String newDeptContacts, String newDeptPhone);

    //下属党支部列表
    @HttpRequest(resultClass = TownListBean.class, refreshMethod = "partDeptList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId", "pState", "limit", "offset"})
    void partDeptList(Object iHttpCallBack, String deptId, int pState, int limit, int offset);

    //修改密码
    @HttpRequest(resultClass = SuccessBean.class, refreshMethod = "resetPwd",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId", "pwdOld", "pwdNew"})
    void resetPwd(Object iHttpCallBack, String userId, String pwdOld, String pwdNew);

    /**
     * cadreWork, partyTalentWork, partyWindow, partyGrassRoots and partyTeam share one shape:
     * limit, offset, then a typeName filter. They differ only in method name and result class.
     */
    @HttpRequest(resultClass = CadreWorkListBean.class, refreshMethod = "cadreWork",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "typeName"})
    void cadreWork(Object iHttpCallBack, int limit, int offset, String typeName);

    /**
     * Same limit, offset and typeName triple as cadreWork; only the refresh name and
     * PartyTalentWorkListBean change.
     */
    @HttpRequest(resultClass = PartyTalentWorkListBean.class, refreshMethod = "partyTalentWork",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "typeName"})
    void partyTalentWork(Object iHttpCallBack, int limit, int offset, String typeName);

    /**
     * Same paging and filter shape again, typed to PartyWindowListBean.
     */
    @HttpRequest(resultClass = PartyWindowListBean.class, refreshMethod = "partyWindow",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "typeName"})
    void partyWindow(Object iHttpCallBack, int limit, int offset, String typeName);

    /**
     * Same shape, typed to PartyGrassRootsListBean.
     */
    @HttpRequest(resultClass = PartyGrassRootsListBean.class, refreshMethod = "partyGrassRoots",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "typeName"})
    void partyGrassRoots(Object iHttpCallBack, int limit, int offset, String typeName);

    /**
     * Same shape, typed to PartyTeamListBean.
     */
    @HttpRequest(resultClass = PartyTeamListBean.class, refreshMethod = "partyTeam",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "typeName"})
    void partyTeam(Object iHttpCallBack, int limit, int offset, String typeName);

    /**
     * bContentList pages with limit and offset only and takes no filter; its result class is
     * TrendsListBean.
     */
    @HttpRequest(resultClass = TrendsListBean.class, refreshMethod = "bContentList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset"})
    void bContentList(Object iHttpCallBack, int limit, int offset);

    /**
     * Second partDeptList overload: String pState and String unitCategory, against the earlier
     * String deptId and int pState. Java chooses by parameter types, so partDeptList(cb, "1", 2,
     * 10, 0) reaches the TownListBean version and partDeptList(cb, "1", "x", 10, 0) reaches this
     * one. Both carry the refresh name partDeptList, so anything keyed by that name alone finds
     * two entries.
     */
    @HttpRequest(resultClass = PartDeptListBean.class, refreshMethod = "partDeptList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"pState", "unitCategory", "limit", "offset"})
    void partDeptList(Object iHttpCallBack, String pState, String unitCategory, int limit, int offset);

    /**
     * partyContentList puts its cid selector before limit and offset, unlike the filtered lists
     * above, where the filter comes last.
     */
    @HttpRequest(resultClass = PartyContentListBean.class, refreshMethod = "partyContentList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"cid", "limit", "offset"})
    void partyContentList(Object iHttpCallBack, String cid, int limit, int offset);

    /**
     * getSubjectCount takes only userId and yields a SubjectCountBean.
     */
    @HttpRequest(resultClass = SubjectCountBean.class, refreshMethod = "getSubjectCount",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId"})
    void getSubjectCount(Object iHttpCallBack, String userId);

    /**
     * subSelfList and selfList share the limit, offset, userId order but yield different result
     * classes, so swapping one for the other still compiles.
     */
    @HttpRequest(resultClass = QuestionnaireListBean.class, refreshMethod = "subSelfList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "userId"})
    void subSelfList(Object iHttpCallBack, int limit, int offset, String userId);

    /**
     * Same argument order as subSelfList, typed to MessageListBean.
     */
    @HttpRequest(resultClass = MessageListBean.class, refreshMethod = "selfList",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "userId"})
    void selfList(Object iHttpCallBack, int limit, int offset, String userId);

    /**
     * uploadHand passes the file as a String, not a File or byte array, so the caller must supply
     * the string form the receiving side expects, followed by userId.
     */
    @HttpRequest(resultClass = PhotoBean.class, refreshMethod = "uploadHand",
            baseURL = "https://www.dangjian.example/android/", arguments = {"file", "userId"})
    void uploadHand(Object iHttpCallBack, String file, String userId);

    /**
     * deptNum takes only deptId; its result class, DeptNum, has no Bean suffix.
     */
    @HttpRequest(resultClass = DeptNum.class, refreshMethod = "deptNum",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void deptNum(Object iHttpCallBack, String deptId);

    /**
     * isFlow takes only userId and yields an IsFlowBean.
     */
    @HttpRequest(resultClass = IsFlowBean.class, refreshMethod = "isFlow",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId"})
    void isFlow(Object iHttpCallBack, String userId);


    /**
     * three takes userId and then deptId after the paging pair. Both are String, so passing them
     * in the wrong order still compiles.
     */
    @HttpRequest(resultClass = ThreeLessonsListBean.class, refreshMethod = "three",
            baseURL = "https://www.dangjian.example/android/", arguments = {"limit", "offset", "userId", "deptId"})
    void three(Object iHttpCallBack, int limit, int offset, String userId, String deptId);

    /**
     * echartsPartyage is typed to AgeBean, while echartsAge further down is typed to
     * EchartsPartyageBean, so pick a call by its resultClass rather than by similar names.
     */
    @HttpRequest(resultClass = AgeBean.class, refreshMethod = "echartsPartyage",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void echartsPartyage(Object iHttpCallBack, String deptId);

    //签名
    @HttpRequest(resultClass = SuccessBean.class, refreshMethod = "signature",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId", "signature"})
    void signature(Object iHttpCallBack, String userId, String signature);

    /**
     * getNoityCount takes only userId and yields a NoityCountBean.
     */
    @HttpRequest(resultClass = NoityCountBean.class, refreshMethod = "getNoityCount",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId"})
    void getNoityCount(Object iHttpCallBack, String userId);



    /*---------------------------------党支部积分-----------------------------------------------------------*/

    @HttpRequest(resultClass = MyMonthIntegralBean.class, refreshMethod = "detailed",
            baseURL = "https://www.dangjian.example/android/integral/myScore/", arguments = {"userId", "type", "offset", "limit"})
    void detailed(Object iHttpCallBack, String userId, String type, int offset, int limit);

    /**
     * myScore uses the integral sub-path with userId only. The detailed call above and the paging
     * today overload below sit one level deeper, under integral/myScore/, and both put offset
     * before limit.
     */
    @HttpRequest(resultClass = MyMonthScoreBean.class, refreshMethod = "myScore",
            baseURL = "https://www.dangjian.example/android/integral/", arguments = {"userId"})
    void myScore(Object iHttpCallBack, String userId);

    /**
     * score declares userId as an int, unlike the String userId in most calls here, so callers
     * holding a String id must convert it; type stays a String.
     */
    @HttpRequest(resultClass = ScoreBean.class, refreshMethod = "score",
            baseURL = "https://www.dangjian.example/android/integral/", arguments = {"userId", "type"})
    void score(Object iHttpCallBack, int userId, String type);

    /**
     * This today overload takes offset before limit, like detailed but opposite to the
     * limit-then-offset order of the list calls above. Passing (cb, id, 10, 0) therefore requests
     * offset 10 with limit 0.
     */
    @HttpRequest(resultClass = MyTodayIntegraBean.class, refreshMethod = "today",
            baseURL = "https://www.dangjian.example/android/integral/myScore/", arguments = {"userId", "offset", "limit"})
    void today(Object iHttpCallBack, String userId, int offset, int limit);

    /**
     * deptMap sends nothing but the callback; its arguments array is empty.
     */
    @HttpRequest(resultClass = DeptMapBean.class, refreshMethod = "deptMap",
            baseURL = "https://www.dangjian.example/android/", arguments = {})
    void deptMap(Object iHttpCallBack);

    /**
     * yesterdayAll also takes no arguments, under the integral sub-path.
     */
    @HttpRequest(resultClass = YesterdayAllBean.class, refreshMethod = "yesterdayAll",
            baseURL = "https://www.dangjian.example/android/integral/", arguments = {})
    void yesterdayAll(Object iHttpCallBack);

    /**
     * yesterday takes only deptId and yields BranchYesterdayBean; it pairs with the deptId
     * overload of today that follows.
     */
    @HttpRequest(resultClass = BranchYesterdayBean.class, refreshMethod = "yesterday",
            baseURL = "https://www.dangjian.example/android/integral/", arguments = {"deptId"})
    void yesterday(Object iHttpCallBack, String deptId);

    /**
     * Second today overload, with only deptId and the integral base rather than integral/myScore/.
     * Java tells it apart from the paging overload by parameter count, two against four, and both
     * share the refresh name today.
     */
    @HttpRequest(resultClass = BranchTodayBean.class, refreshMethod = "today",
            baseURL = "https://www.dangjian.example/android/integral/", arguments = {"deptId"})
    void today(Object iHttpCallBack, String deptId);

    /*---------------------------------部门积分--------------------------------------------------------*/
    /**
     * 部门月接口
     */
    @HttpRequest(resultClass = deptNumScoreBean.class, refreshMethod = "deptNumScore",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void deptNumScore(Object iHttpCallBack, String deptId);


    /**
     * 身份统计
     */
    @HttpRequest(resultClass = EchartsIdentityBean.class, refreshMethod = "echartsIdentity",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void echartsIdentity(Object iHttpCallBack, String deptId);

    /**
     * 学历统计
     */
    @HttpRequest(resultClass = EchartsEducationBean.class, refreshMethod = "echartsEducation",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void echartsEducation(Object iHttpCallBack, String deptId);

    /**
     * 年龄统计
     */
    @HttpRequest(resultClass = EchartsPartyageBean.class, refreshMethod = "echartsAge",
            baseURL = "https://www.dangjian.example/android/", arguments = {"deptId"})
    void echartsAge(Object iHttpCallBack, String deptId);


    /**
     * 修改旧手机号
     */
    @HttpRequest(resultClass = SuccessBean.class, refreshMethod = "resetMobile",
            baseURL = "https://www.dangjian.example/android/", arguments = {"userId", "mobile"})
    void resetMobile(Object iHttpCallBack, String userId, String mobile);


    /**
     * App版本更新
     */
    @HttpRequest(resultClass = AppUpgradeBean.class, refreshMethod = "appUpgrade",
            baseURL = "https://www.dangjian.example/android/", arguments = {})
    void appUpgrade(Object iHttpCallBack);


    /**
     * 添加积分项目
     */
    @HttpRequest(resultClass = SuccessBean.class, refreshMethod = "save",
            baseURL = "https://www.dangjian.example/android/integral/", arguments = {"name","userId",  "deptName", "type", "source", "deptId", "projectId"})
    void save(Object iHttpCallBack, String name, int userId, String deptName, String type, String source, String deptId, String projectId);


}

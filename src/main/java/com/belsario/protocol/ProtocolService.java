/*
 * Declares the app's HTTP protocol as Retrofit 1 interfaces, one nested interface per area:
 * account, activity words, addresses, deals, feedback, home, mall, messages, partners, recycling
 * and version checks. Each method maps to one POST path. Its @Field arguments become keys in a
 * form-encoded body, and its last Callback argument receives the converted response
 * asynchronously, so none of these methods return a value. Paths carry /v1, /v2 or /v3 prefixes.
 * Several names are overloaded, and the parameter list a caller matches decides which version's
 * path and fields are sent.
 */
package com.belsario.protocol;

import java.util.List;

import retrofit.Callback;
import retrofit.http.Field;
import retrofit.http.FormUrlEncoded;
import retrofit.http.POST;

/**
 * 协议接口定义
 *
 */
public interface ProtocolService {

    /**
     * 账户协议
     *
     */
    interface AccountService {
        /**
         * Sends tel together with a type field; the reply carries no typed payload because the
         * Callback uses raw ReqResult.
         */
        @FormUrlEncoded
        @POST("/v1/account/getVeriCode")
        void getVeriCode(@Field("tel")String tel, @Field("type")String type, Callback<ReqResult> callback);

        /**
         * Posts to the same path as the overload above but never sends a type key.
         */
        @FormUrlEncoded
        @POST("/v1/account/getVeriCode")
        void getVeriCode(@Field("tel")String tel,Callback<ReqResult> callback);

        @FormUrlEncoded
        @POST("/v1/account/login")
        void login(@Field("tel")String tel, @Field("veriCode")String veriCode, @Field("platfrom")Integer platfrom
                , @Field("pushToken")String pushToken, Callback<ReqResult<UserInfo>> callback);

        /**
         * Takes the same fields as login plus encoded_pwd. The key strings are sent exactly as
         * written in the annotations, so renaming a Java parameter changes nothing on the wire.
         */
        @FormUrlEncoded
        @POST("/v1/account/login_only")
        void login_only(@Field("tel")String tel, @Field("encoded_pwd")String encoded_pwd,@Field("veriCode")String veriCode,
                        @Field("platfrom")Integer platfrom , @Field("pushToken")String pushToken, Callback<ReqResult<UserInfo>> callback);

        @POST("/v1/account/logout")
        void logout(Callback<ReqResult> callback);

        /**
         * Has the same parameter list as login_only and differs only in path, so swapping the two
         * calls compiles silently.
         */
        @FormUrlEncoded
        @POST("/v1/account/register")
        void register(@Field("tel")String tel, @Field("encoded_pwd")String encoded_pwd , @Field("veriCode")String veriCode,
                      @Field("platfrom")Integer platfrom , @Field("pushToken")String pushToken, Callback<ReqResult<UserInfo>> callback);

        /**
         * Puts tel and the code next to the new encoded password; no earlier password is sent.
         */
        @FormUrlEncoded
        @POST("/v1/account/forgot_password")
        void forgot_password(@Field("tel") String tel, @Field("veriCode") String veriCode, @Field("encoded_pwd") String encoded_pwd ,Callback<ReqResult> callback);

        /**
         * Sends only the old and new encoded passwords; no tel or account key appears in the form.
         */
        @FormUrlEncoded
        @POST("/v1/account/change_password")
        void change_password(@Field("ori_encoded_pwd") String ori_encoded_pwd, @Field("new_encoded_pwd") String new_encoded_pwd, Callback<ReqResult> callback);
    }

    /**
     * 邀请码协议
     *
     */
    interface ActivityWordService {
        /**
         * Posts the word and returns an InputActivityWordStatus.
         */
        @FormUrlEncoded
        @POST("/v2/activityword/inputActivityWord")
        void inputActivityWord(@Field("word") String word,Callback<ReqResult<InputActivityWordStatus>> callback);

        @POST("/v2/activityword/getInviteWord")
        void getInviteWord(Callback<ReqResult<ActivityWord>> callback);


        /**
         * Primitive int, so the p key is always sent; 0 is transmitted as "0".
         */
        @FormUrlEncoded
        @POST("/v2/activityword/list")
        void list(@Field("p") int p, Callback<ReqResult<List<Gift>>> callback);

    }

    /**
     * 地址协议
     *
     */
    interface AddressService {
        /**
         * Sends the same addressId key as remove_v3, and only the path version differs.
         */
        @FormUrlEncoded
        @POST("/v2/address/remove")
        void remove_v2(@Field("addressId") long addressId,Callback<ReqResult> callback);

        @FormUrlEncoded
        @POST("/v3/address/remove")
        void remove_v3(@Field("addressId") long addressId,Callback<ReqResult> callback);

        @FormUrlEncoded
        @POST("/v2/address/setDefault")
        void setDefault(@Field("addressId") long addressId,Callback<ReqResult> callback);

        @FormUrlEncoded
        @POST("/v2/address/getSupportCity")
        void getSupportCity(@Field("name") String name,Callback<ReqResult<List<City>>> callback);

        /**
         * The v2 create has nine parameters and the v3 create has eight, so arity picks the path.
         * This one also sends districtId, and its boxed Double coordinates are left out of the
         * form when null.
         */
        @FormUrlEncoded
        @POST("/v2/address/create")
        void create(@Field("linkman") String linkman, @Field("tel") String tel, @Field("cityId") long cityId,
                    @Field("districtId") long districtId, @Field("detail") String detail, @Field("area") String area,
                    @Field("longitude") Double longitude, @Field("latitude") Double latitude, Callback<ReqResult<Address>> callback);

        /**
         * Drops districtId and swaps the order of area and detail. Its coordinates are primitive
         * doubles, so they are always sent, for example 0.0 when the caller has no location.
         */
        @FormUrlEncoded
        @POST("/v3/address/create")
        void create(@Field("linkman") String linkman, @Field("tel") String tel, @Field("cityId") long cityId,
                    @Field("area") String area, @Field("detail") String detail,
                    @Field("longitude") double longitude, @Field("latitude") double latitude, Callback<ReqResult<Address>> callback);


        /**
         * Both edit overloads take nine parameters. Here the fifth is a long (districtId), while
         * in the v3 version it is a String (area), which is how overload resolution tells them
         * apart.
         */
        @FormUrlEncoded
        @POST("/v2/address/edit")
        void edit(@Field("addressId") long addressId,@Field("linkman") String linkman,@Field("tel") String tel
                ,@Field("cityId")  long cityId,@Field("districtId") long districtId,@Field("detail") String detail
                ,@Field("longitude") Double longitude,@Field("latitude") Double latitude,Callback<ReqResult<Address>> callback);

        /**
         * Coordinates are Strings here, so callers format longitude and latitude themselves, and a
         * null value is left out of the form.
         */
        @FormUrlEncoded
        @POST("/v3/address/edit")
        void edit(@Field("addressId") long addressId,@Field("linkman") String linkman,@Field("tel") String tel
                ,@Field("cityId")  long cityId,@Field("area") String area,@Field("detail") String detail
                ,@Field("longitude") String longitude,@Field("latitude") String latitude,Callback<ReqResult<Address>> callback);

        @FormUrlEncoded
        @POST("/v2/address/getDistricts")
        void getDistricts(@Field("cityId")  long cityId,Callback<ReqResult<List<District>>> callback);

        @POST("/v3/address/getDefault")
        void getDefault(Callback<ReqResult<Address>> callback);

        /**
         * Lists addresses filtered by cityId.
         */
        @FormUrlEncoded
        @POST("/v3/address/index")
        void index(@Field("cityId") long cityId,Callback<ReqResult<List<Address>>> callback);



    }

    /**
     * 交易协议
     *
     */
    interface DealService {
        /**
         * Both ownDeals versions send the page under the same key p.
         */
        @FormUrlEncoded
        @POST("/v2/deal/ownDeals")
        void ownDeals_v2(@Field("p") int p, Callback<ReqResult<List<DealBrief>>> callback);

        /**
         * The Java parameter is named page, but the form key stays p.
         */
        @FormUrlEncoded
        @POST("/v3/deal/ownDeals")
        void ownDeals_v3(@Field("p") int page, Callback<ReqResult<List<DealBrief>>> callback);


        @FormUrlEncoded
        @POST("/v2/deal/detail")
        void detail(@Field("dealId") long dealId, Callback<ReqResult<Deal>> callback);

        @FormUrlEncoded
        @POST("/v2/deal/close")
        void close(@Field("dealId") long dealId, Callback<ReqResult> callback);

        /**
         * Identifies the target by orderId, while the other DealService methods use dealId or
         * deal_id.
         */
        @FormUrlEncoded
        @POST("/v2/deal/appraise")
        void appraise(@Field("orderId") long orderId, @Field("appraise") int appraise, @Field("appraise_remark") String appraise_remark, Callback<ReqResult> callback);

        /**
         * The v3 deal methods use the snake_case key deal_id, unlike the v2 key dealId.
         */
        @FormUrlEncoded
        @POST("/v3/deal/change_alipay")
        void change_alipay(@Field("deal_id") long deal_id, @Field("alipay") String alipay, Callback<ReqResult> callback);

        @FormUrlEncoded
        @POST("/v3/deal/change_express")
        void change_express(@Field("deal_id") long deal_id, @Field("express_name") String express_name, @Field("express_no") String express_no, Callback<ReqResult> callback);
    }

    /**
     * 反馈协议
     *
     */
    interface FeedbackService {
        /**
         * The int page is always sent alongside the content text.
         */
        @FormUrlEncoded
        @POST("/v2/feedback/commit")
        void commit( @Field("page") int page,  @Field("content") String content , Callback<ReqResult> callback);
    }

    /**
     * home协议
     *
     */
    interface HomeService {
        /**
         * Takes only a Callback, so the request carries no form data.
         */
        @POST("/v2/home/getHomeData")
        void getHomeData(Callback<ReqResult<HomeData>> callback);
    }

    /**
     * 积分商城
     *
     */
    interface MallService {

        /**
         * Pages through awards with pageNum and pageSize, both always sent because they are ints.
         */
        @FormUrlEncoded
        @POST("/v2/mall/getAwards")
        void getAwards( @Field("pageNum") int pageNum, @Field("pageSize")int pageSize, Callback<ReqResult<List<Award>>> callback);

        @FormUrlEncoded
        @POST("/v3/mall/getBanner")
        void getBanner(@Field("none") int none, Callback<ReqResult<List<Carousel>>> callback);


        /**
         * The v3 exchange sends seven fields, including beans, money, channel and clientIp. The v2
         * overload sends only awardId and addressId, so the call's arity picks the path.
         */
        @FormUrlEncoded
        @POST("/v3/mall/exchange")
        void exchange(@Field("awardId") long awardId,@Field("addressId") long addressId,
                                          @Field("tel") String tel,@Field("channel") String channel,
                                          @Field("clientIp") String clientIp,@Field("beans") long beans,
                                          @Field("money") long money,
                                          Callback<ReqResult<ExchangeResult>> callback);

        @FormUrlEncoded
        @POST("/v2/mall/exchange")
        void exchange(@Field("awardId") long awardId, @Field("addressId") long addressId, Callback<ReqResult<ExchangeResult>> callback);

        /**
         * Uses the snake_case key award_id, while the exchange methods use awardId.
         */
        @FormUrlEncoded
        @POST("/v2/mall/getStatus")
        void getStatus( @Field("award_id") long award_id, Callback<ReqResult<ExchangeResult>> callback);

        @FormUrlEncoded
        @POST("/v2/mall/changeRecords")
        void changeRecords(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize, Callback<ReqResult<RecordList>> callback);

        /**
         * Sits in MallService but posts to /v1/user/info and yields a User.
         */
        @FormUrlEncoded
        @POST("/v1/user/info")
        void info(@Field("none")int none, Callback<ReqResult<User>> callback);

        @FormUrlEncoded
        @POST("/v2/mall/getClassifications")
        void getClassifications(@Field("none") int none, Callback<ReqResult<List<AwardClassification>>> callback);

        /**
         * Unlike getAwards, the paging fields here are longs and the call is filtered by classId.
         */
        @FormUrlEncoded
        @POST("/v3/mall/getAwardsByClass")
        void getAwardsByClass( @Field("classId") long classId, @Field("pageNum")long pageNum, @Field("pageSize")long pageSize, Callback<ReqResult<List<Award>>>callback);

        @FormUrlEncoded
        @POST("/v2/mall/getAwardImages")
        void getAwardImages( @Field("id") long id, Callback<ReqResult<List<Carousel>>> callback);

        @FormUrlEncoded
        @POST("/v3/mall/detail")
        void detail(@Field("id") long id ,Callback<ReqResult<Award>> callback);

        /**
         * Sends the charge id under charge_id, while exchangedCallBack below sends it under
         * chargeId.
         */
        @FormUrlEncoded
        @POST("/v3/mall/exchangeCheck")
        void exchangeCheck(@Field("charge_id") String charge_id, Callback<ReqResult> callback);

        /**
         * Reports an int status for a charge; the callback gets no typed payload.
         */
        @FormUrlEncoded
        @POST("/v3/mall/exchangedCallBack")
        void exchangedCallBack(@Field("chargeId") String chargeId,@Field("status") int status,Callback<ReqResult> callback);
    }

    /**
     * 消息list
     *
     */
    interface MessageService {
        /**
         * 获取消息摘要
         */
        @FormUrlEncoded
        @POST("/v1/message/summary")
        void summary(@Field("ltid")long ltid, Callback<ReqResult<List<Message>>> callback);


        /**
         * 设置消息为已阅状态
         */
        @FormUrlEncoded
        @POST("/v2/message/read")
        void read(@Field("ltid") long ltid,Callback<ReqResult> callback);
    }

    /**
     * Partner submissions, with a single upload call.
     */
    interface PartnerService {

        /**
         * The Java parameter image is sent under the key imag, and all five fields are Strings, so
         * null ones are left out of the form.
         */
        @FormUrlEncoded
        @POST("/v3/partner/upload")
        void upload(@Field("name") String name,@Field("mobile") String mobile,@Field("certNo") String certNo,@Field("area") String area,@Field("imag") String image, Callback<ReqResult> callback);
    }

    /**
     * 　回收协议
     */
    interface RecyclingService {

        /**
         * Has no form annotation and no fields, so the request carries no form data.
         */
        @POST("/v1/recycling/getAppliances")
        void getAppliances(Callback<ReqResult<List<Appliance>>> callback);

        @FormUrlEncoded
        @POST("/v2/recycling/getRecycleClasses")
        void getRecycleClasses(Callback<ReqResult<List<RecycleClass>>> callback);

        /**
         * Fetches RecycleClass entries for a given pid.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/getRecycleClass")
        void getRecycleClass(@Field("pid") long pid, Callback<ReqResult<List<RecycleClass>>> callback);

        /**
         * Fetches RecycleNode entries for a given node_id.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/getRecycleNodes")
        void getRecycleNodes(@Field("node_id") long node_id, Callback<ReqResult<List<RecycleNode>>> callback);


        /**
         * The Java parameter appId is sent under the key cateid.
         */
        @FormUrlEncoded
        @POST("/v1/recycling/getModels")
        void getModels(@Field("type") int type, @Field("cateid") long appId, Callback<ReqResult<List<ProductModel>>> callback);

        @FormUrlEncoded
        @POST("/v2/recycling/getApplianceModels")
        void getApplianceModels(@Field("class_id") long classId, Callback<ReqResult<List<ProductModel>>> callback);

        @FormUrlEncoded
        @POST("/v1/recycling/getModelsAndTip")
        void getModelsAndTip(@Field("type") int type, Callback<ReqResult<ModelAndTip>> callback);

        /**
         * The v1 getEvalParams sends type and modelId, and the v3 overload sends only model_id, so
         * the number of arguments selects the version.
         */
        @FormUrlEncoded
        @POST("/v1/recycling/getEvalParams")
        void getEvalParams(@Field("type") int type, @Field("modelId") long modelId, Callback<ReqResult<List<ProductEvalParam>>> callback);


        @FormUrlEncoded
        @POST("/v3/recycling/getEvalParams")
        void getEvalParams(@Field("model_id") long model_id, Callback<ReqResult<List<ProductEvalParam>>>callback);


        /**
         * optionIds travels as a single String that the caller must build; this method does no
         * joining.
         */
        @FormUrlEncoded
        @POST("/v1/recycling/evaluate")
        void evaluate(@Field("modelId") long modelId, @Field("optionIds") String optionIds, Callback<ReqResult<EvalReport>> callback);



        /**
         * Nine parameters against eight for the v1 overload. platfrom, longitude and latitude are
         * boxed, so passing null leaves those keys out of the form.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/bookRecycling")
        void bookRecycling(
                @Field("kinds") String kinds,
                @Field("gifts") String gifts,
                @Field("addressId") long addressId,
                @Field("time_id") long time_id,
                @Field("remark") String remark,
                @Field("platfrom") Integer platfrom,
                @Field("longitude") Double longitude,
                @Field("latitude") Double latitude,
                Callback<ReqResult<Deal>> callback);

        /**
         * The v1 booking sends a free-text timeDesc instead of a time_id, and evalId is a nullable
         * Long that is omitted when null.
         */
        @FormUrlEncoded
        @POST("/v1/recycling/bookRecycling")
        void bookRecycling(@Field("type") int type, @Field("timeDesc") String timeDesc, @Field("addressId") long addressId, @Field("evalId") Long evalId, @Field("kinds") String kinds, @Field("remark") String remark, @Field("platfrom") Integer platfrom, Callback<ReqResult<Deal>> callback);

        /**
         * Uses the key platform here, while the other booking and login calls use platfrom. All
         * numeric fields are primitive, so they are always sent.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/bookTakingAway")
        void bookTakingAway(@Field("report_ids") String report_ids,@Field("address_id") long address_id,@Field("time_id") long time_id,@Field("remark") String remark,@Field("alipay") String alipay,@Field("platform") int platform ,@Field("longitude") double longitude ,@Field("latitude") double latitude , Callback<ReqResult<Deal>> callback);


        @FormUrlEncoded
        @POST("/v1/recycling/getEvalReport")
        void getEvalReport(@Field("dealId") long dealId, Callback<ReqResult<EvalReport>> callback);

        @POST("/v1/recycling/getMobileBrands")
        void getMobileBrands(Callback<ReqResult<List<MobileBrand>>> callback);

        /**
         * Posts to the same path as the no-argument overload. Both values are boxed and omitted
         * when null, and the Java parameter street is sent under the key unusual.
         */
        @FormUrlEncoded
        @POST("/v1/recycling/getMobileBrands")
        void getMobileBrands(@Field("class_id") Long class_id,@Field("unusual") Boolean street,Callback<ReqResult<List<MobileBrand>>> callback);

        /**
         * The Java parameter addressId is sent under address_id.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/getRecycleClassTags")
        void getRecycleClassTags(@Field("address_id") long  addressId, Callback<ReqResult<List<RecycleClassTag>>> callback);


        /**
         * Mixes key styles: report_ids and express_no are snake_case, while addressId is
         * camelCase.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/bookPosting")
        void bookPosting(@Field("report_ids") String report_ids,
                         @Field("linkman") String linkman,
                         @Field("mobile") String mobile,
                         @Field("addressId") long addressId,
                         @Field("alipay") String alipay,
                         @Field("express_name") String express_name,
                         @Field("express_no") String express_no,
                         Callback<ReqResult> callback);


        @FormUrlEncoded
        @POST("/v1/recycling/getMobileModels")
        void getMobileModels(@Field("brandId") long brandId, Callback<ReqResult<List<MobileSet>>> callback);

        /**
         * The Java parameter kindIds is sent under the key kinds. The reply is a list of
         * RecycleTimeSet days, each holding RecycleTime entries.
         */
        @FormUrlEncoded
        @POST("/v3/recycling/timetable")
        void timetable(@Field("addressId") long addressId, @Field("kinds") String kindIds, Callback<ReqResult<List<RecycleTimeSet>>> callback);


        /**
         * Takes only a Callback and sends no form data.
         */
        @POST("/v2/recycling/getAvailableGifts")
        void getAvailableGifts( Callback<ReqResult<List<Gift>>> callback);
    }

    /**
     * 版本更新
     *
     */
    interface VersionService {
        /**
         * client is a nullable Integer that is left out of the form when null; platform and
         * versionNo are always sent. The reply is a Version.
         */
        @FormUrlEncoded
        @POST("/v1/version/getLaster")
        void getLaster( @Field("client") Integer client,@Field("platform") int platform,@Field("versionNo") String versionNo,Callback<ReqResult<Version>>callback);
    }
}

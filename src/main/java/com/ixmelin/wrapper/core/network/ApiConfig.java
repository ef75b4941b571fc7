/*
 * Collects the app's server endpoints as public static String constants, plus one mutable host
 * value. Most values are relative controller/action paths with no scheme or host, grouped by
 * feature such as login, cart, orders, refunds and packages. A few are complete URLs, or URL
 * prefixes that end in an open query parameter. Only HOST is non-final: it starts empty, and the
 * static block overwrites it from AppConfig.HOST when the class initializes. Every other field is
 * a compile-time constant that the compiler inlines into the code that reads it, so changing a
 * value here means recompiling those callers.
 */
package com.ixmelin.wrapper.core.network;

import com.ixmelin.bh.AppConfig;

/**
 * Every member is static and no constructor is declared, so values are read through the class name
 * and an instance adds nothing.
 */
public class ApiConfig {

    /**
     * Public and non-final, so any code may reassign it at runtime and later readers see the new
     * host. The empty initializer runs first in textual order and is then replaced by the static
     * block.
     */
    public static String HOST = "";

    static {
        // Runs once, when ApiConfig is first initialized, for example on the first read of HOST.
        // Reading one of the final String constants does not trigger it, because the compiler
        // inlines those values. If AppConfig.HOST is null, HOST ends up null rather than empty.
        HOST = AppConfig.HOST;
    }
    /**
     * Unlike the relative paths below, this value already carries a scheme and host and has no
     * open parameter to fill.
     */
    public final static String API_DOWNLOAD_URL="https://www.shop.example/download/app.html"; //统一域名获取下载地址

    /**
     * CMSX01 and CMSX02 share the lajpsadk/ segment and differ only in the last segment; they have
     * the same relative form as the API_ constants.
     */
    public static final String CMSX01 = "lajpsadk/CMSX01";
    public static final String CMSX02 = "lajpsadk/CMSX02";

    //API
    public static final String API_HOME = "index/index";  //首页
    public static final String API_HOT_SEARCH = "index/search_key_list";  //热门搜索
    public static final String API_LOGIN = "loginm/index";  //登录
    public static final String API_LOGIN_AND_REGISTER = "loginm/loginAndRegister";  //快速登录

    /**
     * Store favorites use the member_favorites_store controller, while goods favorites below use
     * member_favorites. The favorites_list, favorites_add and favorites_del actions repeat under
     * both, so only the controller segment tells the two apart.
     */
    public static final String API_MEMBER_FAVORITES_LIST = "member_favorites_store/favorites_list";  //收藏门店列表


    public static final String API_REGISTER = "connect/sms_register"; //注册
    public static final String API_LOGOUT = "logout/index";  //退出登录
    public static final String API_BIND_MOBILE = "member_account/bind_mobile_step2"; //换绑验证提交
    /**
     * The step suffixes give the call order within each flow: bind_mobile_step1 comes before
     * bind_mobile_step2, and modify_mobile_step2 before modify_mobile_step3.
     */
    public static final String API_SEND_CODE_FOR_BIND_MOBILE = "member_account/bind_mobile_step1"; // 发送换绑验证码
    public static final String API_SEND_CODE_FOR_UNBIND_MOBILE = "member_account/modify_mobile_step2"; //绑定新手机时发送验证码
    public static final String API_UNBIND_MOBILE = "member_account/modify_mobile_step3"; //提交新手机号码
    public static final String API_PHONE_CODE = "connect/get_sms_captcha2";  //手机发送验证码
    public static final String API_PHONE_CODE_CHECK = "connect/check_sms_captcha"; //检查手机验证码
    public static final String API_MY_INFO = "member_index/index";  //我的页面
    /**
     * These three paths, like get_sms_captcha2 above, end in the digit 2, which is part of the
     * action name in the string.
     */
    public static final String API_WX_LOGIN = "connect/get_wx_info2"; //微信登录
    public static final String API_WX_LOGIN_CHECK = "connect/check_app_wx2"; //微信登录（查询微信唯一id是否绑定）
    public static final String API_WX_BIND_MOBILE = "connect/binding_mobile_member2"; //微信绑定手机号
    public static final String API_CATEGORY_INFO = "goods_class/index"; //分类子分类
    public static final String API_GOODS_SEARCH = "goods/goods_list";  //商品搜索
    /**
     * Goods detail has two action variants under goods: this goods_detail_app one and
     * goods_detail_voucher further down.
     */
    public static final String API_GOODS_DETAIL = "goods/goods_detail_app";  //商品详情
    public static final String API_GOODS_EVALUATE = "goods/goods_evaluate";  //商品评价

    public static final String API_CART_ADD = "member_cart/cart_add";  //加入购物车
    public static final String API_FAVORITES_LIST = "member_favorites/favorites_list";  //收藏商品列表
    public static final String API_ADD_FAVORITES = "member_favorites/favorites_add";  //收藏商品
    public static final String API_DEL_FAVORITES = "member_favorites/favorites_del";  //取消商品
    public static final String API_ADD_FAVORITES_STORE = "member_favorites_store/favorites_add";  //收藏店铺
    public static final String API_DEL_FAVORITES_STORE = "member_favorites_store/favorites_del";  //取消店铺
    /**
     * A bare string of digits with no controller/action shape, so unlike its neighbours it is not
     * a path.
     */
    public static final String API_CART_ID = "118923";
    public static final String API_EDIT_NICK = "member_change/savename";  //修改昵称
    public static final String API_UPLOAD_HEAD_PHOTO = "member_change/uploadAvt";  //上传头像
    public static final String API_CART_LIST = "member_cart/cart_list";  //购物车列表
    public static final String API_CART_DELETE = "member_cart/cart_del";  //购物车删除商品
    public static final String API_CART_EDIT_QUANTITY = "member_cart/cart_edit_quantity";  //购物车修改商品数量
    /**
     * Checkout is two calls under member_buy: buy_step1_new settles the cart before buy_step2_new
     * submits the order.
     */
    public static final String API_CART_CONFIRM_ORDER = "member_buy/buy_step1_new";  //结算
    public static final String API_CART_CHANGE_CHECK = "member_cart/change_check";  //购物车选择或取消
    public static final String API_CART_CONFIRM_BUY = "member_buy/buy_step2_new";  //去结算(提交订单)

    public static final String API_CART_CONFIRM_COUPON = "member_voucher/voucher_choice_list";  //选择平台优惠券
    public static final String API_COUPON_LIST = "member_voucher/voucher_list";  //我的优惠券列表
    public static final String API_INVOICE_ADD = "member_invoice/invoice_add";  //添加发票

    /**
     * Payment info comes from the pay controller, while the payment status check and the order
     * list sit under member_order.
     */
    public static final String API_ORDER_GO_PAY = "pay/getOrderInfo"; //去支付
    public static final String API_ORDER_GET_PAY_STATUS = "member_order/get_order_state"; //获取支付状态
    public static final String API_ORDER_LIST = "member_order/order_list"; //订单列表
    /**
     * This countdown is for goods orders; package orders have their own countdown path under
     * cash_card further down.
     */
    public static final String API_ORDER_LIST_PAY = "member_order/get_order_pay"; //订单列表倒计时


    public static final String API_ORDER_INFO = "member_order/order_info";  //订单详情
    public static final String API_ORDER_CANCEL = "member_order/order_cancel"; //取消订单
    public static final String API_ORDER_RECEIVE = "member_order/order_receive"; //确认收货
    public static final String API_ORDER_DELIVER = "member_order/search_deliver"; //查看物流
    /**
     * The open_ prefix marks a parallel set of member_order actions: open_search_deliver here, and
     * open_order_list and open_order_info further down.
     */
    public static final String API_OPEN_ORDER_DELIVER = "member_order/open_search_deliver"; //新拼多多查看物流

    public static final String API_UPLOAD_EVALUATE = "member_evaluate/save"; //提交评价
    public static final String API_UPLOAD_EVALUATE_AGAIN = "member_evaluate/save_again"; //追加评价
    /**
     * Evaluation photos upload through sns_album rather than member_evaluate, so the upload and
     * the save go to different controllers.
     */
    public static final String API_UPLOAD_EVALUATE_PIC = "sns_album/swfupload_fz"; //评价图片上传

    public static final String API_ADDRESS_LIST = "member_address/address_list";    //地址列表
    public static final String API_ADDRESS_ADD = "member_address/address_add";  //添加地址
    public static final String API_ADDRESS_EDIT = "member_address/address_edit"; // 编辑地址
    public static final String API_ADDRESS_DELETE = "member_address/address_del"; //刪除地址

    /**
     * All three area lookups share the area controller; area_lists and area_list_name are distinct
     * actions despite their similar names.
     */
    public static final String API_AREA_LIST = "area/area_lists"; //地区列表
    public static final String API_LIVE_AREA = "area/area_list_name"; //地区列表 生活
    public static final String API_AREA_SEARCH = "area/search_city"; //搜索城市


    public static final String API_CHECK_UPDATE = "index/app_version";  //检查更新
    /**
     * From here several groups use PascalCase controller and action names (LivePayment, Account,
     * Users, Credit, SMS, Pay) instead of snake_case, and the letter case is part of each string.
     */
    public static final String API_DEL_PAYMENT_INFO = "LivePayment/DelPaymentInfo";  //删除取号记录
    public static final String API_PAYMENT_ORDER = "LivePayment/PaymentOrder";  //移动取号
    public static final String API_PAYMENT_ORDER_LIST = "LivePayment/PaymentOrderList";  //移动取号记录
    public static final String API_PAYMENT_INFO_LIST = "LivePayment/PaymentInfoList";  //移动取号列表
    public static final String API_GET_BIND_CARD = "LivePayment/GetBindCard";  //获取绑定号码
    public static final String API_GET_CARD_AMOUNT = "LivePayment/GetCardAmount";  //获取电话费余额
    public static final String API_GET_PAYMENT_TIME = "LivePayment/GetPaymentTime";  //根据当前时间获取当天和工作日天数
    public static final String API_GET_PAYMENT_MONEY_SPEC = "LivePayment/GetPaymentMoneySpec";  //根据充值金额获取有效折扣值
    public static final String API_GET_PAYMENT_ORDER = "LivePayment/GetPaymentOrder";  //获取充值订单
    public static final String API_GET_PAYMENT_ADDRESS = "LivePayment/GetPaymentAddress";  //获取充值手机归属地

    public static final String API_GET_SEARCH_OWE = "LivePayment/GetSearchOwe";  //获取充值手机欠费金额
    public static final String API_GET_USER_INTEGRAL = "LivePayment/GetUserIntegral";  //查询客户的剩余积分余额信息

    /**
     * The Set and Get integral actions sit under two controllers: Account/SetUserIntegral here and
     * LivePayment/GetUserIntegral above.
     */
    public static final String API_SET_USER_INTEGRAL = "Account/SetUserIntegral";  //签到获取积分
    public static final String API_QUERY_SCORE_AND_TICKET = "Orders/QueryScoreAndTicket";  //查看积分或话费券
    public static final String API_QUERY_CASH_SCORE_AND_TICKET = "Account/QueryCashScoreAndTicket";  //查看可提现积分或分享积分
    public static final String API_GET_USER_ANNUALIZE_LIST = "Account/GetUserAnnualizedList";  //获取用户年化清单
    public static final String API_GET_USER_INCOME_DETAIL = "Account/GetUserIncomeDetail";  //用户收益明细列表
    public static final String API_GET_USER_CONSUMPTION_LIST = "Account/GetUserConsumptionList";  //获取用户消费清单
    public static final String API_GET_USER_VOUCHER_LIST = "Account/GetUserVoucherList";  //获取用户话费券列表
    public static final String API_GET_USER_SCORE_RECORD_LIST = "Account/GetUserScoreRecordList";  //积分使用记录
    /**
     * These two paths differ only by the Share segment in the action name.
     */
    public static final String API_GET_USER_PROFIT_RECORD_KIST = "Account/GetUserProfitRecordList";  //预计收益记录
    public static final String API_GET_USER_SHARE_RECORD_KIST = "Account/GetUserShareProfitRecordList";  //分位预计收益记录
    public static final String API_GET_USER_MONTHLY_PROFIT_LIST = "Account/GetUserMonthlyProfitList";  //月度收益统计
    public static final String API_GET_USER_INTEGRAL_MONTHLY_LIST = "Account/GetUserIntegralMonthlyList";  //月度积分统计
    public static final String API_GET_USER_INTEGRAL_LIST = "Account/GetUserIntegralList";  //积分统计
    public static final String API_GET_USER_SHOP_GIVING_LIST = "Account/GetUserShopGivingList";  //店铺赠送列表
    public static final String API_GET_USER_SHOP_GIVING_DETAIL = "Account/GetUserShopGivingDetail";  //店铺赠送明细
    /**
     * Invite codes are split between Users/GetInviteCodeList for bound codes and
     * Users/GetUnusedCodeList for unbound ones.
     */
    public static final String API_GET_CHILD_SHOP_INFO = "Users/GetChildShopInfo";  //推粉推单查询列表
    public static final String API_GET_INVITE_CODE_LIST = "Users/GetInviteCodeList";  //已绑定邀请码列表
    public static final String API_UPDATE_ACCOUNT = "Users/UpdateAccount";  //绑定支付宝
    public static final String API_GET_UNUSED_CODE_LIST = "Users/GetUnusedCodeList";  //未绑定邀请列表



    public static final String API_GET_BANK_LIST = "Users/GetBankList";  //获取银行列表

    /**
     * Withdrawal uses three Account actions: Withdraw to submit, GetWithdrawList for history and
     * GetWithdrawBalance for the amount available.
     */
    public static final String API_ACCOUNT_WITHDRAW = "Account/Withdraw";  //余额提现
    public static final String API_ACCOUNT_WITHDRAW_LIST = "Account/GetWithdrawList";  //余额提现列表
    public static final String API_ACCOUNT_WITHDRAW_BALANCE = "Account/GetWithdrawBalance";  //可提现余额



    /**
     * API_EDIT_PWD and API_SET_PWD hold the same path, logout/update_passwd, but they are separate
     * constants, so changing one leaves the other as it is.
     */
    public static final String API_EDIT_PWD = "logout/update_passwd"; //修改密码
    /**
     * check_passwd verifies the old password and comes before update_passwd when a password is
     * edited.
     */
    public static final String API_EDIT_PWD_CHECK = "logout/check_passwd"; //验证原密码
    public static final String API_SET_PWD = "logout/update_passwd"; //设置密码
    public static final String API_RESET_PWD = "connect/find_password"; //忘记密码

    public static final String API_STORE_INFO = "member_index/member_store"; //店铺信息

    /**
     * Store coupon templates come from the voucher controller, which is separate from the
     * member_voucher controller used for the member's own vouchers.
     */
    public static final String API_STORE_COUPON = "voucher/voucher_tpl_list";
    public static final String API_MY_FEED_BACK = "member_feedback/feedback_add"; //意见反馈
    public static final String API_QA_ARTICALE = "document/qa_article";// 问题列表
    public static final String API_QA_CLASS = "document/qa_class";// 问题分类


    public static final String API_ORDER_REASON = "member_order/reason_info";// 获取取消原因
    public static final String API_ORDER_DELETE = "member_order/order_delete";// 刪除订单
    /**
     * The Credit actions span this block plus GetWalletData and RecordList further down, all under
     * the PascalCase Credit controller.
     */
    public static final String API_CREDIT_APPLY = "Credit/Apply";// 申请额度
    public static final String API_CREDIT_GET_PERSONAL_INFO = "Credit/GetPersonalInfo";// 获取用户信息
    public static final String API_CREDIT_SAVE_PERSONAL_INFO = "Credit/SavePersonalInfo";// 保存用户信息
    public static final String API_CREDIT_BILL_LIST = "Credit/BillList";// 获取账单
    /**
     * Refund form, submit, photo upload, info and list all use member_refund, but refund shipping
     * below goes to member_return.
     */
    public static final String API_GET_REFUND = "member_refund/refund_form";// 退款首页
    public static final String API_UPLOAD_REFUND = "member_refund/refund_post";// 提交退款
    public static final String API_UPLOAD_REFUND_PIC = "member_refund/upload_pic";// 上传图片
    public static final String API_REFUND_INFO = "member_refund/get_RefundReturn_info";// 退款詳情

    public static final String API_REFUND_LIST = "member_refund/get_RefundReturn_list";// 退款列表
    public static final String API_REFUND_DELIVERY = "member_return/ship_express";// 退款物流


    public static final String API_GET_USER_CREDIT_WAlLLET = "Credit/GetWalletData";// 获取我的钱包数据

    /**
     * Both order creations call the same create_order action and are told apart only by the
     * tbk_html or jd_html controller.
     */
    public static final String API_ORDER_TB = "tbk_html/create_order";// 淘宝下单

    public static final String API_ORDER_JD = "jd_html/create_order";// 京东下单

    /**
     * dealOpenIdUrl here and dealUrl below are two separate coupon actions for link handling.
     */
    public static final String API_JD_DEAL = "coupon/dealOpenIdUrl";

    public static final String API_TB_ORDER_LIST = "member_order/taobao_order_list";// 获取淘宝订单

    public static final String API_JD_ORDER_LIST = "member_order/jd_order_list";// 获取京东订单
    public static final String API_XC_ORDER_LIST = "member_order/xc_order_list";// 获取携程订单
    public static final String API_XP_ORDER_LIST = "member_order/open_order_list";// 获取拼多多订单
    public static final String API_OPEN_ORDER_INFO = "member_order/open_order_info";// 获取新拼多多订单详情


    public static final String API_JD_URL = "coupon/dealUrl";// 京东链接解析

    public static final String API_MY_MARKER_DASHBOARD = "member_index/maker_index";// 营销工作量

    /**
     * These five values share one scheme, host and path and differ only in their k and t query
     * values; each k value is an opaque token kept exactly as written.
     */
    public static final String API_PINDUODUO = "https://p.gouwubang.com/n?k=2mLErnD7WNDqrI6H2mLErI6HWNw76EyHWNjqWEWm1QLs6EDmWEXHCcbsg9s4rJsH2mLO3NzsWljm1ZLE&t=http://mobile.yangkeduo.com/goods.html";// 拼多多地址

    public static final String API_WANGYI = "https://p.gouwubang.com/n?k=WKLFCwAOrI6H6nWs6lyH2mLErI6H2mLq1n3l6ZLqWntSWlRernK76NjeWQLErJsH2mq8MJ2m3EWO3QLE&t=http://m.you.163.com/"; // 网易严选地址

    public static final String API_WEIPINGHUI = "https://p.gouwubang.com/n?k=2mLErn2F1n4H2mLErI6H3m4XWyXdrnDLWNbHWNjqWEWm1QLSWNRs1ZLErJsH2mqE154835tOWZLE&t=https://www.vip.com"; // 唯品会地址


    public static final String API_SUNING = "https://p.gouwubang.com/n?k=2mLErnDqWnKSrI6H2mLErtgI5BU9WQLq6lKlWcLqWntSWlRern2F6EDerI6HYQLErnXwWlRmWNP8rIW-&t=https://m.suning.com/"; // 苏宁易购地址

    public static final String API_DANGDANG = "https://p.gouwubang.com/n?k=2mLErnDl6NRFrI6H2mLErI6HWNwLWNyHWNjqWEWm1QLOWEUH2mqVrI6H3EtLWJWFME6H59zO3K6crj--&t=http://m.dangdang.com";

    /**
     * A complete URL with its query fixed; no parameter is left open for a value.
     */
    public static final String API_JU_TB = "https://yp.tmall.com/bq?ali_trackid=YOUR_TRACK_ID"; // 阿里巴巴第三方
    /**
     * The query ends with an empty ouid= parameter, so a string appended to this URL becomes the
     * ouid value; for example, appending 42 yields ouid=42.
     */
    public static final String API_JU_XC = "http://m.ctrip.com/html5/?allianceid=YOUR_ALLIANCE_ID&sid=YOUR_SID&sourceid=xx&popup=close&autoawaken=close&ouid="; // 携程第三方
    // 京东第三方，%s 需替换为数字用户标记（2~50位数字）
    public static final String API_JU_JD = "https://p.yiqifa.org/c?w=YOUR_SITE_ID&c=YOUR_CAMPAIGN_ID&i=YOUR_AD_ID&pf=m&e=%s&t=https://m.jd.com";

    /**
     * A complete chat URL with every query parameter fixed and none left open for a value.
     */
    public static final String API_KEFU = "https://chat56.live800.com/live800/chatClient/chatbox.jsp?companyID=YOUR_COMPANY_ID&configID=YOUR_CONFIG_ID&jid=YOUR_JID&hidebtn=1&s=1";

    /**
     * Discover and promotion actions sit under fund, except the like action, which is
     * member_index/leave_up.
     */
    public static final String API_HOME_RECOMMEND = "index/goodsRecommend";  //首页推荐
    public static final String API_FIND = "fund/index";  //发现首页
    public static final String API_PUSH_LIST = "fund/push_list";  //推广列表
    public static final String API_PUSH_INFO = "fund/push_info";  //推广详情
    public static final String API_PUSH_ZAN = "member_index/leave_up";  //推广点赞
    public static final String API_PUSH_RECOMMEND = "fund/push_recommend";  //推广信息推荐&行业推荐
    public static final String API_PUSH_MESSAGE = "fund/goods_message";  //我的消息


    public static final String API_FIND_SEARCH = "fund/search";  //搜索

    /**
     * Local-life actions use index/oto_index for the home page and the store controller for store
     * search and store pages.
     */
    public static final String API_LIVE = "index/oto_index";  //生活首页
    public static final String API_LIVE_SEARCH = "store/oto_store_search";  //生活门店搜索
    public static final String API_STORE_DETAIL = "store/store_info";  //门店首页

    public static final String API_LIVE_STORE = "store/oto_store_info"; //生活门店
    /**
     * The cash_card actions below pair a snake_case controller with PascalCase action names such
     * as MyCashCardPayOrder.
     */
    public static final String API_LIVE_GO_PAY = "cash_card/MyCashCardPayOrder"; //去支付
    public static final String API_LIVE_GET_PAY_STATUS = "cash_card/GetCashCardOrder"; //获取支付状态
    public static final String API_LIVE_VOUCHER_BUY = "cash_card/GetCashCardPay"; //选择支付方式
    public static final String API_LIVE_VOUCHER = "cash_card/GetCashCardCashCardDetail"; //套餐详情
    public static final String API_LIVE_VOUCHER_GET_SCORE = "cash_card/GetCashCardGetScore"; //套餐详情获取多赠送倍数切换积分套餐金额
    public static final String API_LIVE_VOUCHER_MAP = "cash_card/GetCashCardGetStoreInfo"; //套餐地图显示门店消费扫码
    public static final String API_VOUCHER_SHOP_LIST = "cash_card/MyCashCardShopList"; //已购商家列表
    public static final String API_VOUCHER_SALE_LIST = "cash_card/MyCashCardSaleList"; //已补列表
    public static final String API_VOUCHER_LIST = "cash_card/MyCashCardList"; //套餐列表
    public static final String API_VOUCHER_CHECK_LIST = "cash_card/MyCashCardWriteOff";  //积分套餐验证码消费
    /**
     * The msg query value is already percent-encoded and ends in an encoded slash, so appended
     * text lands inside msg and must be percent-encoded too. A raw & in appended text would start
     * a new parameter instead.
     */
    public static final String API_QR_CODE = "https://cashcard.shop.example/tools/TwoQRCode?msg=http%3A%2F%2Fwww.shop.example%2Fwap%2F%23%2FexchangeCard%2F";  //二维码生成
    public static final String API_VALIDATE_SMS_CODE = "SMS/ValidateSMSCode"; //验证短息接口
    public static final String API_SEND_SMS_CODE = "SMS/SendSMSCode";  //短线验证码
    /**
     * Package order list, cancel, countdown and prepay all share the MyCashCard action prefix
     * under cash_card.
     */
    public static final String API_VOUCHER_ORDER_LIST = "cash_card/MyCashCardOrderList"; //套餐订单列表
    public static final String API_VOUCHER_ORDER_CANCEL = "cash_card/MyCashCardCancelOrder"; //套餐订单取消
    public static final String API_VOUCHER_ORDER_LIST_PAY = "cash_card/MyCashCardgetRestTime"; //套餐订单倒计时

    public static final String API_VOUCHER_ORDER_LIST_PRE_PAY = "cash_card/MyCashCardPrePay"; //套餐订单预支付

    public static final String API_LIVE_VOUCHER_ORDER_DETAIL = "cash_card/MyCashCardOrderDetail";  //我的套餐详情
    /**
     * API_LIVE_VOUCHER and this constant both describe package detail but point at different
     * actions: GetCashCardCashCardDetail and MyCashCardCashCardInfo.
     */
    public static final String API_CASH_CARD_INFO = "cash_card/MyCashCardCashCardInfo";  //套餐详情
    /**
     * This is the same path as API_VOUCHER_LIST, cash_card/MyCashCardList; the two constants are
     * separate, so editing one does not change the other.
     */
    public static final String API_CASH_CARD_LIST = "cash_card/MyCashCardList";  //游行再春券列表
    public static final String API_CASH_CARD_EXCHANGE = "cash_card/MyCashCardExchange";  //游行再春券兑换

    public static final String API_LOGOUT_USER = "logout/out_member";  //注销用户

    public static final String API_CATEGORY_YH = "goods_class/exchange_class";//1、我的夜猴-商品分类
    /**
     * agreement and agreement2 are two documents under the same controller, told apart only by the
     * trailing 2.
     */
    public static final String API_DOC_AGREEMENT = "document/agreement";//1、注销协议

    public static final String API_DOC_AGREEMENT2 = "document/agreement2";//1、注册协议

    /**
     * Ends with goodId=, so the goods id is appended directly; appending 123 gives a URL ending in
     * goodId=123.
     */
    public static final String API_SHARE_QR_CODE = "https://www.shop.example/share/open.html?goodId=";  //分享爆款商品推广二维码生成
    /**
     * A bare origin with no path and no trailing slash, named in lower case unlike the other
     * constants.
     */
    public static final String cookie_url = "https://www.shop.example";

    /**
     * Both footprint actions use member_goodsbrowse: browse_list reads the list and
     * browse_clearall empties it.
     */
    public static final String API_BROWSE_LIST = "member_goodsbrowse/browse_list";//3、我的足迹
    public static final String API_BROWSE_CLEARALL = "member_goodsbrowse/browse_clearall";//3、清空我的足迹
    public static final String API_GOODS_DETAIL_VOUCHER = "goods/goods_detail_voucher";//生活商品详情
    public static final String API_BANNER_YH = "index/yhindex";//夜猴首页diamond

    public static final String API_GET_VOUCHER = "member_voucher/voucher_freeex";// 免费领券
    /**
     * The jwt_ebook_getinfo action lives under loginm, alongside the login paths at the top.
     */
    public static final String API_JWT_EBOOK_GETINFO = "loginm/jwt_ebook_getinfo";// 云店登录

    public static final String API_RECOMMENDED = "goods/Recommended";// 商品推荐

    /**
     * The three store push actions share the store controller and differ only in the action name.
     */
    public static final String API_STORE_OPTIMAL = "store/store_push";// 优选店铺push

    public static final String API_STORE_HOT_GOODS = "store/store_hot_goods";// 热卖商品push

    public static final String API_STORE_GOODS = "store/store_goods";// 更多好货push

    /**
     * This is the only value here that begins with a slash; the Pay paths below start directly
     * with the controller.
     */
    public static final String API_CHECK_INVITE_UNIT = "/Pay/CheckInviteUnit";// 绑定邀请码跟密码

    /**
     * Both invite-code actions use the Pay controller, the same one as CheckInviteUnit above.
     */
    public static final String API_GET_INVITE_UNITPRICE = "Pay/GetInviteUnitprice";// 获取邀请码单价
    public static final String API_ADD_ORDER = "Pay/AddOrder";// 创建邀请码充值订单号

    public static final String API_COUPON_CLASS = "coupon/index";// 优惠券一级分类
    public static final String API_MERCHANT_STORE = "store_merchant_entry/goodsClass";// 店铺商品分类
    public static final String API_MERCHANT_STATUS = "store_merchant_entry/status";// 店铺商品审核状态
    public static final String API_MERCHANT_STATUS_FAIL = "store_merchant_entry/status_fail";// 店铺提交审核未通过返回原因
    public static final String API_SHOP_SEARCH = "store/store_search";  //门店搜索接口
    /**
     * Merchant entry has two first steps under store_merchant_entry: underline_step1 for offline
     * merchants and online_step1 for online ones.
     */
    public static final String API_MERCHANT_OFFLINE = "store_merchant_entry/underline_step1";// 线下商家入驻
    public static final String API_MERCHANT_ONLINE = "store_merchant_entry/online_step1";// 线上商家入驻
    public static final String API_UPLOAD_IMAGE = "store_merchant_entry/ajaxUploadImage";// 商家入驻图片上传
    public static final String API_COUPON_HOT_SEARCH = "coupon/search_key_list";// 优惠券顶部热搜
    public static final String API_MERCHANT_AGREEMENT = "store_merchant_entry/agreement";// 商家入驻协议
    public static final String API_MERCHANT_INFO = "store_merchant_entry/list_info";// 店铺入驻信息
    /**
     * Order supplement submit and its photo upload share member_order. The upload_pic action also
     * appears under member_refund, so the controller decides which upload is reached.
     */
    public static final String API_ORDER_TB_SUPPLEMENT = "member_order/rep_order_post";// 补单提交
    public static final String API_ORDER_TB_SUPPLEMENT_UPLOAD = "member_order/upload_pic";// 补单图片上传
    public static final String API_GET_CREDIT_RECORD = "Credit/RecordList";// 获取我的钱包记录


    /**
     * Coupon home and list actions use the coupon controller, except basic goods info, which is
     * goods/get_goods_basic_info.
     */
    public static final String API_COUPON_SELF = "coupon/selfcoupon_list";// 优惠券首页
    public static final String API_COUPON_SELF_DETAIL = "goods/get_goods_basic_info";// 商品基本信息
    public static final String API_COUPON_JD_TB = "coupon/coupon_list";// 淘宝京东优惠券首页
    public static final String API_COUPON_ALL = "coupon/coupon_all";// 淘宝京东全部优惠券

}

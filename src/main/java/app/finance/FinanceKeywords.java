/*
 * Precompiled regular expressions for reading Chinese bookkeeping text. Keyword sets mark income
 * or expense wording and sort entries into categories, one pattern picks out amounts, and several
 * pick out relative times, clock times, dates and month periods. All are public static final
 * Pattern fields with no other state. Many parts use possessive quantifiers (?+, ++), which never
 * give back characters once matched.
 */
package app.finance;

import java.util.regex.Pattern;

public class FinanceKeywords {

    /**
     * Each parenthesised alternative is its own capturing group, so the number of the group that
     * matched tells which keyword set hit; there are eight here and eleven in the category
     * pattern.
     */
    public static final Pattern SALARY_PATTERN   = Pattern.compile("(薪资|工资|薪水)|(奖金|年终奖|奖励)|(补助|加班费|餐补|过节费)|(投资|分红)|(利息)|(借入|借到|借款)|(红包)|(理财|股票|期货|外汇|黄金|原油)");
    public static final Pattern EXPENSE_CATEGORY_PATTERN = Pattern.compile("(餐饮|餐|吃饭|酒楼|饭|吃|食|喝)|(购物|衣|物|东西|家|采购|菜|市场|超市|网购|商场|商品)|(住房|房贷|房租|装修|还贷|租金)|(交通|公交|飞机|机票|出租|打的|加油|打车|火车|高铁|动车|车票|大巴|租车|包车|油费|路)|(通讯|电话|话费|宽带|手机)|(娱乐|电影|麻将|扑克|打牌|歌|迪吧|舞厅|KTV|唱|运动|门票|球)|(医疗|医|药|病|手术|住院|挂号|输液)|(教育|补习|辅导|学费|课程|学习|课外|幼儿园|择校|学校)|(旅游|酒店|宾馆|住宿|景点|游览|游轮|门票|出行|旅行|自驾)|(借出|借)|(还款)");
    /**
     * The expense-verb patterns run from multi-character phrases down to single characters in
     * BUY_VERB_PATTERN and PAY_VERB_PATTERN.
     */
    public static final Pattern SPENDING_PATTERN = Pattern.compile("支出|花掉|出账|花去|花了|用钱|耗钱|付[钱现给]|借出|支付|消费|亏了|赔[偿付了]");
    public static final Pattern COST_PATTERN     = Pattern.compile("花费|花钱|耗费|用了|用掉|用去|付款|转出");
    public static final Pattern PURCHASE_PATTERN = Pattern.compile("购买|购置|缴费|罚款|购物|付[出付费了]|交[了钱费付]");
    public static final Pattern BUY_VERB_PATTERN = Pattern.compile("买|购|缴|罚|给[出了]|我给");
    public static final Pattern PAY_VERB_PATTERN = Pattern.compile("出|给|付|亏|赔|花销");

    /**
     * The income patterns follow the same layout, from phrases down to single characters.
     */
    public static final Pattern INCOME_PATTERN = Pattern.compile("收入|入账|进账|到账|借入|收款|挣了|赚[了钱到]");
    public static final Pattern PROFIT_PATTERN = Pattern.compile("盈利|收钱|获利|转入");
    public static final Pattern SALE_PATTERN   = Pattern.compile("卖掉|卖出|销售|售出|收费|分红|收益");
    public static final Pattern SELL_VERB_PATTERN    = Pattern.compile("卖|销|售|赚|收[到了]|报[销账]|给我|给了我|给的");
    public static final Pattern RECEIVE_VERB_PATTERN = Pattern.compile("入|收|进|发了|到了|投资|奖金|[股利]息");

    /**
     * An optional total or verb prefix, then an optional sign, then optional yuan, jiao and fen
     * parts or a bare number, then an optional measure word. Every component is optional, so the
     * pattern can also match an empty string.
     */
    public static final Pattern AMOUNT_PATTERN =
            Pattern.compile("((一共|[共总统累合]计|[共合计])?+("
                    + "[耗付买用花给支消交亏][掉去费用了出完钱款现去账损]?+"
                    + "|[卖挣赚收转][掉入进到]?+"
                    + "|借[账钱到]?+"
                    + "|[盈获得]利|发了|价值|总价)?+"
                    + "了?+(一共|[共总统累合]计|[共合计])?+为?+)?+"
                    + "(\\-|\\+|正|负)?+"
                    + "((((0|[1-9]|[零一二三四五六七八九十百千万亿两])++"
                    + "((\\.|点)([零一二三四五六七八九]|\\d)++万?+)?+)"
                    + "[元|块]钱?+整?+)?+"
                    + "(([零一二三四五六七八九十两\\d]++)[角毛]钱?+)?+"
                    + "(([零一二三四五六七八九十两\\d]++)分钱?+)?+"
                    + "(((0|[1-9]"
                    + "|[零一二三四五六七八九十百千万亿两])++"
                    + "((\\.|点)([零一二三四五六七八九]|\\d)++万?+)?+))?+)"
                    + "的?+([个台件条斤款克粒人只张管堆盒会场米门面颗棵口框些辆流包本部份点单顿袋手双支寸场套听餐听品批瓶年月日时号时年月日天秒升批单餐盆方吨里度头次栋架公集周星例字客盛副付片扇室根节章丈里尺路号倍])?+");

    /**
     * Three alternatives: fixed words for now or shortly, a count of units followed by before or
     * after, or waiting a count of units.
     */
    public static final Pattern RELATIVE_TIME_PATTERN =
            Pattern.compile("((刚才|刚刚|现在|过一会|过会|待会|等会|等一会)"
                    + "|(在?+(半|([0-9]|[零一二三四五六七八九十百千两])++)个?+"
                    + "(年|月|周|星期|天|日|小时|钟头|[分秒刻]钟?+)[之过]?+[前|后])"
                    + "|([等过]了?+(半|([0-9]|[零一二三四五六七八九十百千两])++)个?+"
                    + "(年|月|周|星期|天|日|小时|钟头|[分秒刻]钟?+)之?+后?+))");

    /**
     * The trailing currency unit is optional, so a digit, 点, digits and 元 also matches, with the
     * unit included in the match.
     */
    public static final Pattern HOUR_PATTERN =
            Pattern.compile("在?+([上下中早晚傍凌深夜清晌][午晨上晚夜里早])?+的?+"
                    + "(([0-9]|[零一二三四五六七八九十两])++)"
                    + "(时|点钟|点)整?+过?+(([0-3]|[零一二三两])刻)?+"
                    + "(([0-9]|[零一二三四五六七八九十两])++)?+分?+钟?+(半)?+(\\d{0,2})?+秒?+"
                    + "(元|角|块|毛)?+");

    public static final Pattern TIME_OF_DAY_PATTERN =
            Pattern.compile("在?+([上下中晌]午|[早凌清]晨|[晚早]上|傍晚|深夜|夜里|午后|早|晚)?+的?+"
                    + "(((([0-9]|[零一二三四五六七八九十两])++)(时|点钟|点)整?+过?+)"
                    + "((([0-3]|[零一二三两])刻钟?+)?+(半)?+((([0-9]|[零一二三四五六七八九十两])++)?+分?+钟?+)?+(([0-9]{1,2}|[零一二三四五六七八九十两]{1,3})?+秒?)?+)?+)?+"
                    + "(元|角|块|毛)?+");

    /**
     * Three alternatives: a year, month and day built from relative words or digits, a weekday
     * expression, or a relative day word.
     */
    public static final Pattern DATE_PATTERN =
            Pattern.compile("在?+((((([上下昨去明后前今本当后]一?+个?+)|(([0-9]|[零一二三四五六七八九十百千两O])++))年度?+的?+)?+"
                    + "((([上下前这本次当]一?+个?+)|(([0-9]|[零一二三四五六七八九十O])++))月[度|份|初]?+的?+)?+"
                    + "((([0-9]|[零一二三四五六七八九十百千两O])++)(日|号)?+))"
                    + "|(([上下前这本次]一?+个?+)?+(((星期)|周){1,2})([一二三四五六七日天]|[1-7])?+)"
                    + "|(大?+[上下昨今明后外前本当]一?+[日天晚早晨夜]))的?+");

    /**
     * Year and month parts as in DATE_PATTERN, followed by an early, middle or late period marker
     * instead of a day.
     */
    public static final Pattern MONTH_PATTERN =
            Pattern.compile("在?+((((([上下昨去明后前今本当]一?+个?+)|(([0-9]|[零一二三四五六七八九十百千两O])++))年的?+)?+"
                    + "((([上下前这本次当]一?+个?+)|(([0-9]|[零一二三四五六七八九十O])++))月份?+的?+)?+"
                    + "([上中下]旬|[初中末])?+)"
                    + ")份?+的?+");
}

/*
 * Date helpers for three jobs: converting between strings and Date objects, working out check-in
 * schedules that repeat on chosen weekdays or days of the month, and turning a timestamp into a
 * display label relative to now. The schedule methods walk a Calendar forward from the start date
 * counting matching days. The two month methods form a pair: one finds the date of the count-th
 * check-in, and the other counts check-ins up to a given end date. The display methods parse their
 * input, then branch on year and day-of-year differences against the current clock. Every method
 * is static and builds its own formatters and calendars.
 */
package com.daldalio.xgjframe.util;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {
    /**
     * 两个时间差  /分钟
     */
    public static int diffMinute(Date first,Date last){

        long f = first.getTime() ;

        long l = last.getTime() ;

        // The difference is truncated toward zero, so 90 seconds gives 1, and a last time earlier
        // than first gives a negative result.
        return  (int)((l - f)/(1000*60));

    }

    public static Date addMinute(Date date,int minute){
        // minute*60*1000 is evaluated in int before widening to long, so the result stays exact
        // only for magnitudes up to 35791 minutes.
        long f = date.getTime() + minute*60 * 1000 ;

        return new Date(f);
    }

    /**
     * 字符串转时间
     */
    public static Date getDateForString1(String s){
        // Empty or null input yields the current time instead of being parsed.
        if(TextUtils.isEmpty(s)){
            return new Date();
        }
        Date d =null;
        try {
            d= new SimpleDateFormat("").parse(s);
            //把第一次转换后结果转换为String类型
            String strDate=   d.toString();
            //把该String类型格式化为第二次格式
            SimpleDateFormat sdf1=new SimpleDateFormat("EEE MMM dd HH:mm:ss Z yyyy",Locale.UK);
            //再把该String类型转换为Date类型
            d=  sdf1.parse(strDate);
        } catch (ParseException e) {
            // After a failure d keeps whatever was last assigned: null if the first parse threw,
            // or the first result if the second did.
            e.printStackTrace();
        }
        return d;
    }
    /**
     * 字符串转时间
     */
    public static Date getDateForString(String s){
        if(TextUtils.isEmpty(s)){
            return new Date();
        }
        SimpleDateFormat simpleDateFormat=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date=new Date();
        try {
            if(s.contains("")){
                // Rebuilds the text from characters 0–9 and 11–18 with a space between, dropping
                // whatever sits at index 10 (such as a T separator) and anything after index 18;
                // input shorter than 19 characters throws StringIndexOutOfBoundsException, which
                // the catch does not handle.
                date=   simpleDateFormat.parse(s.substring(0,10)+ " "+s.substring(11,19));
            }else{
                date=  simpleDateFormat.parse(s);
            }

        } catch (ParseException e) {
            // A failed parse leaves date at the current time assigned above.
            e.printStackTrace();
        }
        return date;
    }
    // 按每周重复计算第count次打卡的结束日期
    public  static Date getEndDateFromClockByWeekRepeat(Date start, int count, ArrayList<Integer> clockRepeat){
        // Days are numbered Monday 1 to Sunday 7 here, the scale that clockRepeat entries are
        // compared on, and the code treats clockRepeat as the week's check-in days in ascending
        // order.
        Calendar c = Calendar.getInstance();
        c.setTime(start);
        // 得到当前日期的周数(星期天为1，星期一为2)
        int weekOfDay = c.get(Calendar.DAY_OF_WEEK);
        if(weekOfDay == 1){
            weekOfDay = 7;
        }else {
            weekOfDay--;
        }
        // 每周打卡一天的总数
        int weekCount = 0;
        // 开始日期那一周的打卡的下一天打卡日期的下标
        int weekCountIndex = -1;
        // weekCount counts the check-in days on or after the start weekday, capped at count, and
        // weekCountIndex records the first of them; a Wednesday start (3) with [1,3,5] and count 2
        // gives weekCount 2 and index 1.
        for (int i = 0; i< clockRepeat.size(); i++){
            // 按每周重复
            if(weekOfDay<=clockRepeat.get(i)){
                if(count>=weekCount+1){
                    weekCount++;
                }
                // 每周重复的下标从0开始
                if(weekCountIndex == -1){
                    weekCountIndex = i;
                }
            }
        }
        // 加上到周日的天数，取本周日的日期
        c.add(Calendar.DAY_OF_MONTH,7 - weekOfDay);
        c.getTime();

        // 开始日期所在的一周要打卡的天数就是总天数
        if (weekCount == count){
            c.setTime(start);
            // 当前日期加上这个星期之后的某天打卡日期减去当前日期
            c.add(Calendar.DAY_OF_YEAR,clockRepeat.get(weekCountIndex+count-1) - weekOfDay);
            return c.getTime();
        }else {
            // 开始日期所在的下一周余数打卡日期的天数与结束日期的天数相同
            if((count - weekCount) % clockRepeat.size() == 0){
                // 当前日期加上开始日期所在周数之后的周数得到周日的日期，再根据算出那个星期每天打卡的结束日期
                c.add(Calendar.DAY_OF_YEAR,(count - weekCount)/ clockRepeat.size() * 7 - (7 - clockRepeat.get(clockRepeat.size()-1)));
            }else {
                // 当前日期加上开始日期所在周数之后的周数得到周日的日期，再加上那个星期每天打卡的打卡结束日期
                c.add(Calendar.DAY_OF_YEAR,(count - weekCount)/ clockRepeat.size() * 7 + clockRepeat.get((count - weekCount)% clockRepeat.size() - 1));
            }
            // Both remainder cases, with [1,3,5] from a Wednesday: count 5 leaves 3 after the
            // first week, so 3/3*7 - (7-5) = 5 days past Sunday gives next Friday; count 4 leaves
            // 2, so 0*7 + clockRepeat.get(1) = 3 days gives next Wednesday.
            return c.getTime();
        }
    }

    // 按每月重复计算第count次打卡的结束日期
    public  static Date getEndDateFromClockByMonthRepeat(Date start, int count, ArrayList<Integer> clockRepeat){
        // 当前日期
        Calendar c = Calendar.getInstance();
        Date startTime = new Date();
        // A null start falls back to the current time, and the returned date keeps the start's
        // time of day because only the day and month fields change.
        c.setTime(start ==  null?startTime:start);

        int day = c.get(Calendar.DAY_OF_MONTH);
        // 当月的最后一天的日期
        int endMonthDay = c.getActualMaximum(Calendar.DATE);
        // 打卡日期大于当前日期先计算是本月的日期
        int monthCount = 0;
        // 开始日期所在的月份打卡的天数
        if(day <= clockRepeat.get(clockRepeat.size()-1)){
            // This pass runs only when the start day is not after the last entry, which the code
            // takes as the month's latest check-in day; entries before the start day or beyond the
            // month's length are not counted.
            for (int i = 0; i< clockRepeat.size();i++){
                // 当前日期是本月之中的,打卡的天数加1
                if(clockRepeat.get(i) >= day && clockRepeat.get(i) <= endMonthDay){
                    monthCount++;
                }
                // 当前日期是第几天的日期
                if(monthCount == count){
                    c.set(Calendar.DAY_OF_MONTH,clockRepeat.get(i));
                    return c.getTime();
                }
            }
        }
        // 下月开始从当前日期加上剩余的天数
        while (true){
            // Adding a month before setting day 1 keeps the month right even when the current day
            // does not exist next month, since add clamps to that month's last day.
            c.add(Calendar.MONTH,1);
            c.set(Calendar.DAY_OF_MONTH,1);
            System.out.println(""+c.getTime());
            endMonthDay = c.getActualMaximum(Calendar.DATE);
            // 当前日期是第几天的日期
            for (int i = 0; i< clockRepeat.size();i++){
                // 当前日期是本月之中的,打卡的天数加1
                if(clockRepeat.get(i) <= endMonthDay){
                    monthCount++;
                }
                // 当前日期是第几天的日期
                if(monthCount == count){
                    // Example: starting on day 20 of a 30-day month with [10,25,31] and count 3,
                    // the first pass counts only 25 because 31 exceeds 30; the next month counts
                    // 10 and then 25 and returns day 25 of that month.
                    c.set(Calendar.DAY_OF_MONTH,clockRepeat.get(i));
                    return c.getTime();
                }
            }
        }
    }

    // 计算到结束日期的打卡个数
    public  static int getClockInCountFromClockByMonthRepeat(Date start, Date end, ArrayList<Integer> clockRepeat){
        // 当前日期
        Calendar c = Calendar.getInstance();
        Date startTime = new Date();
        // Replays the walk of getEndDateFromClockByMonthRepeat but stops when the candidate equals
        // end to the millisecond, so end must carry the start's time of day, as a date returned by
        // that method for the same start and list does.
        c.setTime(start ==  null?startTime:start);


        int day = c.get(Calendar.DAY_OF_MONTH);
        // 当月的最后一天的日期
        int endMonthDay = c.getActualMaximum(Calendar.DATE);
        // 打卡日期大于当前日期先计算是本月的日期
        int monthCount = 0;
        // 开始日期所在的月份打卡的天数
        if(day <= clockRepeat.get(clockRepeat.size()-1)){
            for (int i = 0; i< clockRepeat.size();i++){
                // 当前日期是本月之中的,打卡的天数加1
                if(clockRepeat.get(i) >= day && clockRepeat.get(i) <= endMonthDay){
                    monthCount++;
                }
                // 本月没有这一天（如2月30日），设上去会滚到下个月
                if(clockRepeat.get(i) > endMonthDay){
                    break;
                }
                // Every entry up to the month's length is set on c, including ones before the
                // start day that were not counted, and only an exact match with end returns from
                // this pass.
                c.set(Calendar.DAY_OF_MONTH,clockRepeat.get(i));
                if(end.getTime() == c.getTimeInMillis()){
                    return monthCount;
                }
            }
        }
        // 下月开始从当前日期加上剩余的天数
        while (true){
            // From the next month on, an entry beyond the month's length ends that month's scan,
            // and a candidate past end returns the number of check-ins strictly before end.
            c.add(Calendar.MONTH,1);
            c.set(Calendar.DAY_OF_MONTH,1);
            System.out.println(""+c.getTime());
            endMonthDay = c.getActualMaximum(Calendar.DATE);
            // 当前日期是第几天的日期
            for (int i = 0; i< clockRepeat.size();i++){
                // 当前日期是本月之中的,打卡的天数加1
                if(clockRepeat.get(i) <= endMonthDay){
                    monthCount++;
                }else{
                    // 本月没有这一天，设上去会滚到下个月
                    break;
                }

                c.set(Calendar.DAY_OF_MONTH,clockRepeat.get(i));
                // 当前日期大于结束日期时，返回前一个的打卡天数
                if(c.getTimeInMillis() > end.getTime()){
                    return (monthCount - 1);
                }
                if(end.getTime() == c.getTimeInMillis()){
                    return monthCount;
                }
            }
        }
    }

    //获取消息生成的拼接时间
    public static String getMessageDealTime(long time){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf1=new SimpleDateFormat("");
        SimpleDateFormat sdf2=new SimpleDateFormat("");
        SimpleDateFormat sdf3=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date newDate = new Date(time);
        Date date=new Date();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(newDate);
        Calendar xCalendar = Calendar.getInstance();
        xCalendar.setTime(date);
        // Outside the current year the full date and time is returned; otherwise the day-of-year
        // difference picks the formatter, so a time later today or later in the year falls to the
        // last branch.
        if(xCalendar.get(Calendar.YEAR)!=mCalendar.get(Calendar.YEAR)){
            return  sdf3.format(mCalendar.getTime());
        }
        if(xCalendar.get(Calendar.DAY_OF_YEAR)-mCalendar.get(Calendar.DAY_OF_YEAR)>1){
            return  sdf2.format(newDate.getTime());
        } else if(xCalendar.get(Calendar.DAY_OF_YEAR)-mCalendar.get(Calendar.DAY_OF_YEAR)==1){
            return   ""+sdf1.format(newDate.getTime());

        }else{
            return  sdf1.format(newDate.getTime());
        }
    }
    //获取业务时间
    public static String getBusinessTime(String businessTime){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        Date d= new Date();
        try {
            // Input is expected in yyyy-MM-dd'T'HH:mm:ss form; if parsing fails, d stays at the
            // current time and gets the same-day label.
            d = sdf.parse(businessTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return getMessageDealTime(d.getTime());
    }
    //获取被点赞，被关注等等的时间格式
    public static String getCreateTimeFormat(String createTime){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf3=new SimpleDateFormat("");
        SimpleDateFormat sdf2=new SimpleDateFormat("");
        SimpleDateFormat sdf1=new SimpleDateFormat("");
        // Empty or null input returns the current time in full yyyy-MM-dd HH:mm:ss form rather
        // than a relative label.
        if (TextUtils.isEmpty(createTime)) {
            Date date=new Date();
            return  sdf.format(date);
        }
        Date date=new Date();
        Date d= new Date();
        try {
            // A failed parse leaves d at about the current time, which ends in the 刚刚 branch.
            d = sdf.parse(createTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Here mCalendar holds now and xCalendar the parsed time, the reverse of
        // getMessageDealTime.
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTime(date);
        Calendar xCalendar = Calendar.getInstance();
        xCalendar.setTime(d);
        //判断时间是否跨年、跨天，再按小时、分钟计算
        if(mCalendar.get(Calendar.YEAR)!=xCalendar.get(Calendar.YEAR)){
            return  sdf3.format(d);
        }
        if(mCalendar.get(Calendar.DAY_OF_YEAR)-xCalendar.get(Calendar.DAY_OF_YEAR)>1){
           return sdf1.format(d);
        }else if(mCalendar.get(Calendar.DAY_OF_YEAR)-xCalendar.get(Calendar.DAY_OF_YEAR)==1){
            return    ""+sdf2.format(d);
        }else{
            // Within the same day the elapsed time is shown in whole hours, else in whole minutes,
            // else as 刚刚: 2 h 50 min gives 2, 45 min gives 45, and 40 s gives 刚刚; a time later
            // than now gives negative values and also reaches 刚刚.
            long hour = (mCalendar.getTimeInMillis() - xCalendar.getTimeInMillis()) / (60 * 60 * 1000);
            if (hour > 0) {
                return ((mCalendar.getTimeInMillis() - xCalendar.getTimeInMillis()) / (60 * 60 * 1000)) + "";
            } else {
                long min = (mCalendar.getTimeInMillis() - xCalendar.getTimeInMillis()) / (60 * 1000);
                if (min > 0) {
                    return ((mCalendar.getTimeInMillis() - xCalendar.getTimeInMillis()) / (60 * 1000)) + "";
                } else {
                    return "刚刚";
                }
            }
        }
    }

    //传入一个时间  与当前年份不同时显示年月日，否则按另一格式显示
    public static String getYearDifferentDate(String time){
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat sdf2=new SimpleDateFormat("");
        SimpleDateFormat sdf1=new SimpleDateFormat("yyyy-MM-dd");
        Date date=new Date();
        Calendar calendar=Calendar.getInstance();
        calendar.setTime(date);
        int currentYear=calendar.get(Calendar.YEAR);
        Date d=new Date();
        try{
            d=  sdf.parse(time);

        }catch (ParseException e){
            e.printStackTrace();
        }
        // A failed parse leaves d at the current time, so it counts as the current year, and only
        // the calendar year decides between sdf2 and the yyyy-MM-dd form.
        calendar.setTime(d);
        int date2Year = calendar.get(Calendar.YEAR);
        if(currentYear==date2Year){
            return sdf2.format(d);
        }else{
           return  sdf1.format(d);
        }
    }

}

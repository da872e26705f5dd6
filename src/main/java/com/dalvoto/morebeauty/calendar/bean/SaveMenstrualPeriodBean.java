/*
 * Plain holder for one predicted period: its start time, its length in days, the full cycle length
 * in days and the index of its start date. It has a constructor that fills all four fields and one
 * that fills none, and every field has a setter.
 */
package com.dalvoto.morebeauty.calendar.bean;

/**
 * 保存月经经期对象
 */

public class SaveMenstrualPeriodBean {

    /**
     * 月经预测的开始时间
     */
    private long beginTime;

    /**
     * 月经期天数
     */
    private int periodDay;

    /**
     * 每个月经周期的总天数
     */
    private int menstrualDay;

    /**
     * 经期开始的日期索引
     */
    private int dateIndex;

    public SaveMenstrualPeriodBean(long beginTime, int periodDay, int menstrualDay, int dateIndex) {
        this.beginTime = beginTime;
        this.periodDay = periodDay;
        this.menstrualDay = menstrualDay;
        this.dateIndex = dateIndex;
    }

    /**
     * Leaves every field at zero until the setters fill it.
     */
    public SaveMenstrualPeriodBean(){

    }

    public long getBeginTime() {
        return beginTime;
    }

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
    }

    public int getPeriodDay() {
        return periodDay;
    }

    public void setPeriodDay(int periodDay) {
        this.periodDay = periodDay;
    }

    public int getMenstrualDay() {
        return menstrualDay;
    }

    public void setMenstrualDay(int menstrualDay) {
        this.menstrualDay = menstrualDay;
    }

    public int getDateIndex() {
        return dateIndex;
    }

    public void setDateIndex(int dateIndex) {
        this.dateIndex = dateIndex;
    }
}

package com.dalvoto.morebeauty.home.fragment.period.bean;

import java.util.List;

/**
 * Reply of returnUserAllData: the cycles saved on the server for the logged-in user.
 */
public class GetPeriodDataBean {

    private String err;
    private RstBean rst;

    public String getErr() {
        return err;
    }

    public RstBean getRst() {
        return rst;
    }

    public static class RstBean {

        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One cycle: its first day "yyyyMMdd", its menstruation days and its cycle length.
         */
        public static class DataBean {

            private String start_time;
            private int menstruate_days;
            private int menstruate_period;

            public String getStart_time() {
                return start_time;
            }

            public int getMenstruate_days() {
                return menstruate_days;
            }

            public int getMenstruate_period() {
                return menstruate_period;
            }
        }
    }
}

package com.dalvoto.morebeauty.constellation.bean;

import java.util.List;

/**
 * Reply of the constellation call: reason "success" and today's fortunes in data.fate_data.
 */
public class ConstellationBean {

    private String reason;
    private DataBean data;

    public String getReason() {
        return reason;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<FateDataBean> fate_data;

        public List<FateDataBean> getFate_data() {
            return fate_data;
        }

        /**
         * One fortune: name such as "综合运势：" and value whose first character is the star count.
         */
        public static class FateDataBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}

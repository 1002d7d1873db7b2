/*
 * Holds one call record: the number, the call type, the date and time, and the duration as text,
 * each read and changed through getters and setters. states has no setter and the constructor
 * leaves it unset, so getState returns null unless code in this package assigns the field
 * directly.
 */
package com.DorvaTec.realtruecaller.app;

import java.util.Date;

public class User1 {
        String states;
        String number;
        String calltype;
        Date callDayTime;
        /**
         * This holds the constructor's duration argument, and getDur and setDur read and replace
         * it.
         */
        String dur;
        public User1(String number,String calltype,Date callDayTime,String duration){
            this.number=number;
            this.calltype=calltype;
            this.callDayTime=callDayTime;
            this.dur=duration;
        }
        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getCalltype() {
            return calltype;
        }
         public String getState() {
                    return states;
         }

        public void setCalltype(String calltype) {
            this.calltype = calltype;
        }

        public Date getCallDayTime() {
            return callDayTime;
        }

        public void setCallDayTime(Date callDayTime) {
            this.callDayTime = callDayTime;
        }

        public String getDur() {
            return dur;
        }

        public void setDur(String dur) {
            this.dur = dur;
        }
    }

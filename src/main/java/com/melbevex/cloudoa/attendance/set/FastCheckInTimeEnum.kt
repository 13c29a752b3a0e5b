/*
 * Maps fast check-in offsets in minutes to display strings and back, with separate lookups for the
 * start-of-work group (work = true) and the end-of-work group (work = false). Lookups compare time
 * or desc by plain equality and fall back to a fixed value when nothing matches, so unknown input
 * never throws. The groups reuse the same numbers, so callers must use the pair of functions that
 * matches the group.
 */
package com.melbevex.cloudoa.attendance.set

/**
 * time is an offset in minutes; in the work group the WORK_BEFORE_ entries are positive and the
 * entries after WORK are negative, while the off-work group counts upward from OFF_WORK.
 */
enum class FastCheckInTimeEnum(var time:Int,var desc:String,var work:Boolean) {

    WORK_BEFORE_120(120,"上班前2小时",true),
    WORK_BEFORE_60(60,"上班前1小时",true),
    WORK_BEFORE_30(30,"上班前30分钟",true),

    /**
     * WORK and OFF_WORK both have time 0, and 30, 60 and 120 also appear in both groups, so time
     * alone does not identify an entry.
     */
    WORK(0,"上班时间",true),

    WORK_15(-15,"上班后15分钟",true),
    WORK_30(-30,"上班后30分钟",true),
    WORK_60(-60,"上班后1小时",true),


    OFF_WORK(0,"下班时间",false),
    OFF_WORK_5(5,"下班后5分钟",false),
    OFF_WORK_10(10,"下班后10分钟",false),
    OFF_WORK_15(15,"下班后15分钟",false),
    OFF_WORK_30(30,"下班后30分钟",false),
    OFF_WORK_60(60,"下班后1小时",false),
    OFF_WORK_120(120,"下班后2小时",false),
    OFF_WORK_180(180,"下班后3小时",false);

    companion object {
         /**
          * Checks only the seven work entries; -15 returns WORK_15's desc, while 45 or an
          * off-work-only value like 180 falls back to WORK_BEFORE_30's desc.
          */
         fun getWorkDesc(time:Int):String{
            if (time==WORK_BEFORE_30.time){
                return WORK_BEFORE_30.desc
            }
             if (time==WORK_BEFORE_60.time){
                 return WORK_BEFORE_60.desc
             }
             if (time==WORK_BEFORE_120.time){
                 return WORK_BEFORE_120.desc
             }
             if (time==WORK.time){
                 return WORK.desc
             }
             if (time==WORK_15.time){
                 return WORK_15.desc
             }
             if (time==WORK_30.time){
                 return WORK_30.desc
             }
             if (time==WORK_60.time){
                 return WORK_60.desc
             }
            return WORK_BEFORE_30.desc
        }

        /**
         * Inverse of getWorkDesc by exact string match; an off-work desc or any unknown text
         * yields 30.
         */
        fun getWorkTime(desc:String):Int{
            if (desc==WORK_BEFORE_120.desc){
                return WORK_BEFORE_120.time
            }
            if (desc==WORK_BEFORE_60.desc){
                return WORK_BEFORE_60.time
            }
            if (desc==WORK_BEFORE_30.desc){
                return WORK_BEFORE_30.time
            }
            if (desc== WORK.desc){
                return WORK.time
            }
            if (desc==WORK_15.desc){
                return WORK_15.time
            }
            if (desc==WORK_30.desc){
                return WORK_30.time
            }
            if (desc==WORK_60.desc){
                return WORK_60.time
            }
            return WORK_BEFORE_30.time
        }

        /**
         * Covers the eight off-work entries; an unmatched time such as -15 gives OFF_WORK_30's
         * desc.
         */
        fun getOffWorkDesc(time:Int):String{
            if (time== OFF_WORK.time){
                return OFF_WORK.desc
            }
            if (time==OFF_WORK_5.time){
                return OFF_WORK_5.desc
            }
            if (time==OFF_WORK_10.time){
                return OFF_WORK_10.desc
            }
            if (time==OFF_WORK_15.time){
                return OFF_WORK_15.desc
            }
            if (time==OFF_WORK_30.time){
                return OFF_WORK_30.desc
            }
            if (time==OFF_WORK_60.time){
                return OFF_WORK_60.desc
            }
            if (time==OFF_WORK_120.time){
                return OFF_WORK_120.desc
            }
            if (time==OFF_WORK_180.time){
                return OFF_WORK_180.desc
            }
            return OFF_WORK_30.desc
        }

        fun getOffWorkTime(desc:String):Int{
            if (desc==OFF_WORK.desc){
                return OFF_WORK.time
            }
            if (desc==OFF_WORK_5.desc){
                return OFF_WORK_5.time
            }
            if (desc==OFF_WORK_10.desc){
                return OFF_WORK_10.time
            }
            if (desc==OFF_WORK_15.desc){
                return OFF_WORK_15.time
            }
            if (desc==OFF_WORK_30.desc){
                return OFF_WORK_30.time
            }
            if (desc==OFF_WORK_60.desc){
                return OFF_WORK_60.time
            }
            if (desc==OFF_WORK_120.desc){
                return OFF_WORK_120.time
            }
            if (desc==OFF_WORK_180.desc){
                return OFF_WORK_180.time
            }

            // The fallback reads WORK_BEFORE_30.time, which is 30, the same value as OFF_WORK_30,
            // so an unmatched desc passed back through getOffWorkDesc gives OFF_WORK_30's desc.
            return WORK_BEFORE_30.time
        }
    }

}

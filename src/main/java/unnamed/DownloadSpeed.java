package unnamed;

/**
 * 播放控制的回调接口
 */
public interface DownloadSpeed {

    /**
     * The playback rate is passed as an int in both directions.
     */
    interface SpeedController {

        /**
         * 设置当前视频的播放速度
         *
         * @param speedRate 速率
         */
        void setSpeed(int speedRate);

        /**
         * 获取当前视频播放速度
         *
         * @return 返回速度
         */
        int getSpeed();
    }

    /**
     * reset returns to the initial state; start, tick and end each carry the time value described
     * on that method.
     */
    interface StopwatchListener {

        /**
         * 重置到初始状态
         */
        void reset();

        /**
         * 开始统计的回调
         *
         * @param base 计数起始值
         */
        void start(long base);

        /**
         * 结束统计的回调
         *
         * @param when 结束时间
         */
        void end(long when);

        /**
         * 统计时的回调
         *
         * @param when 当前统计的时间
         */
        void tick(long when);
    }
}

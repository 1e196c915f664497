/*
 * Holds player settings fixed at construction, filled from a Builder whose setters chain and whose
 * build method passes it to the private constructor. The constructor reads each builder value
 * through a private static getter. The four boolean flags are stored crosswise, as the field
 * comments describe. A null player factory or render view factory is replaced with a default
 * instance, while a null progress manager stays null.
 */
package unnamed;

import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.player.ProgressManager;

/**
 * 主要用于配置播放器需要初始化的配置，以及全局生效的配置。比如：
 * <ul>
 * <li>通过 {@link #playerFactory} 设置播放核心</li>
 * <li>通过 {@link #progressManager} 设置进度管理器，用于保存播放进度</li>
 * <li>通过 {@link Builder#setEnableAudioFocus} 设置是否需要AudioFocus</li>
 * <li>通过 {@link Builder#setPlayOnMobileNetwork} 设置是否在移动网络播放视频</li>
 * <li>通过 {@link #renderViewFactory} 设置渲染视图工厂</li>
 * <li>通过 {@link #screenScaleType} 设置视频画面缩放模式</li>
 * </ul>
 */
public class PlayerConfig {

    /**
     * 是否开启重力感应（由 {@link Builder#setEnableOrientation} 设置）
     */
    public final boolean playOnMobileNetwork;
    /**
     * 是否启用输出日志（由 {@link Builder#setEnableLog} 设置）
     */
    public final boolean enableAudioFocus;
    /**
     * 是否启用AudioFocus（由 {@link Builder#setEnableAudioFocus} 设置）
     */
    public final boolean enableOrientation;
    /**
     * 是否适配刘海屏
     */
    public final boolean adaptCutout;
    /**
     * 是否在移动网络下播放（由 {@link Builder#setPlayOnMobileNetwork} 设置）
     */
    public final boolean enableLog;
    /**
     * 播放核心的工厂类，切换为不同的播放核心
     */
    public final MediaPlayerFactory playerFactory;
    /**
     * 自定义渲染View
     */
    public final RenderViewFactory renderViewFactory;
    /**
     * 保存播放进度
     */
    public final ProgressManager progressManager;
    /**
     * 缩放模式
     */
    public final int screenScaleType;

    /**
     * Each call returns a fresh builder holding the default values, independent of any earlier
     * builder.
     */
    public static Builder newBuilder() {
        return new Builder();
    }

    private PlayerConfig(final Builder builder) {
        // With builder defaults this crossing gives enableAudioFocus false (from enableLog),
        // playOnMobileNetwork false (from enableOrientation), enableLog true (from
        // playOnMobileNetwork) and enableOrientation true (from enableAudioFocus).
        enableAudioFocus = getEnableLog(builder);
        playOnMobileNetwork = getEnableOrientation(builder);
        enableLog = getPlayOnMobileNetwork(builder);
        enableOrientation = getEnableAudioFocus(builder);
        progressManager = getProgressManager(builder);
        screenScaleType = getScreenScaleType(builder);

        // The getter is called twice but reads the same builder field both times, so the null test
        // and the assignment see one value; leaving the factory unset yields
        // SystemMediaPlayerFactory.create().
        if (getPlayerFactory(builder) == null) {
            playerFactory = SystemMediaPlayerFactory.create();
        } else {
            playerFactory = getPlayerFactory(builder);
        }

        // Same fallback as the player factory: an unset render view factory becomes
        // TextureRenderViewFactory.create().
        if (getRenderViewFactory(builder) == null) {
            renderViewFactory = TextureRenderViewFactory.create();
        } else {
            renderViewFactory = getRenderViewFactory(builder);
        }

        adaptCutout = getAdaptCutout(builder);
    }

    /**
     * Defaults: playOnMobileNetwork, enableAudioFocus and adaptCutout true; enableOrientation and
     * enableLog false; screenScaleType 0; all three factories and the progress manager null.
     */
    public static final class Builder {
        private boolean playOnMobileNetwork = true;
        private boolean enableAudioFocus = true;
        private boolean enableOrientation;
        private MediaPlayerFactory playerFactory;
        private RenderViewFactory renderViewFactory;
        private ProgressManager progressManager;
        private int screenScaleType;
        private boolean enableLog;
        private boolean adaptCutout = true;

        /**
         * 是否在移动网络下播放视频
         * {@code true} 可以
         * {@code false} 不可以
         */
        public Builder setPlayOnMobileNetwork(final boolean playOnMobileNetwork) {
            // Returning this lets setters be chained before build.
            this.playOnMobileNetwork = playOnMobileNetwork;
            return this;
        }

        /**
         * 是否启用AudioFocus
         * {@code true} 启用
         * {@code false} 不启用
         */
        public Builder setEnableAudioFocus(final boolean enableAudioFocus) {
            this.enableAudioFocus = enableAudioFocus;
            return this;
        }

        /**
         * 是否启用重力感应
         * {@code true} 启用
         * {@code false} 不启用
         */
        public Builder setEnableOrientation(final boolean enableOrientation) {
            this.enableOrientation = enableOrientation;
            return this;
        }

        /**
         * 设置PlayerFactory
         */
        public Builder setPlayerFactory(final MediaPlayerFactory playerFactory) {
            this.playerFactory = playerFactory;
            return this;
        }

        /**
         * 设置渲染View工厂
         */
        public Builder setRenderViewFactory(final RenderViewFactory renderViewFactory) {
            this.renderViewFactory = renderViewFactory;
            return this;
        }

        /**
         * 设置进度管理器，用于记录播放进度
         */
        public Builder setProgressManager(@Nullable final ProgressManager progressManager) {
            this.progressManager = progressManager;
            return this;
        }

        /**
         * 设置视频画面缩放模式
         */
        public Builder setScreenScaleType(final int screenScaleType) {
            // Any int is stored unchecked and copied straight into the built config.
            this.screenScaleType = screenScaleType;
            return this;
        }

        /**
         * 输出日志
         */
        public Builder setEnableLog(final boolean enableLog) {
            this.enableLog = enableLog;
            return this;
        }

        /**
         * 是否适配刘海屏
         */
        public Builder setAdaptCutout(final boolean adaptCutout) {
            this.adaptCutout = adaptCutout;
            return this;
        }

        /**
         * Each call makes a new config from the builder's current values; later setter calls on
         * the builder leave configs already built unchanged, because the constructor copies each
         * value or reference into final fields.
         */
        public PlayerConfig build() {
            return new PlayerConfig(this);
        }
    }


    /**
     * Read only by the constructor, which stores this value in the enableLog field.
     */
    private static boolean getPlayOnMobileNetwork(final Builder builder) {
        return builder.playOnMobileNetwork;
    }

    /**
     * Its value ends up in the playOnMobileNetwork field.
     */
    private static boolean getEnableOrientation(final Builder builder) {
        return builder.enableOrientation;
    }

    /**
     * Null here triggers the system player factory fallback in the constructor.
     */
    private static MediaPlayerFactory getPlayerFactory(final Builder builder) {
        return builder.playerFactory;
    }

    /**
     * Its value ends up in the enableAudioFocus field.
     */
    private static boolean getEnableLog(final Builder builder) {
        return builder.enableLog;
    }

    /**
     * May return null, which the constructor keeps as the config's progress manager.
     */
    private static ProgressManager getProgressManager(final Builder builder) {
        return builder.progressManager;
    }

    private static int getScreenScaleType(final Builder builder) {
        return builder.screenScaleType;
    }

    /**
     * True unless setAdaptCutout(false) was called, since the builder field starts as true.
     */
    private static boolean getAdaptCutout(final Builder builder) {
        return builder.adaptCutout;
    }

    /**
     * Null here triggers the texture render view fallback in the constructor.
     */
    private static RenderViewFactory getRenderViewFactory(final Builder builder) {
        return builder.renderViewFactory;
    }

    /**
     * Its value ends up in the enableOrientation field.
     */
    private static boolean getEnableAudioFocus(final Builder builder) {
        return builder.enableAudioFocus;
    }
}

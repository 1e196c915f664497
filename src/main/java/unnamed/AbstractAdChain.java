/*
 * Builds and runs an ad loader chain for one ad position on top of AbstractAdLoaderManager, with
 * an AdSlotDispatcher made in the constructor doing the per-loader bookkeeping. notifyChange
 * drives the flow. It calls clearAll, may stop early, and otherwise asks requester for the ad
 * list. onDataLoaded then receives that list, hands it to the dispatcher and calls refillCache to
 * rebuild the chain. The loader callbacks (prepared, load start, count checks, comparisons) all
 * pass through the same dispatcher, and destroy releases it together with the stored list. Each
 * method also measures its own run time and prints it only if it exceeds a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 抽象广告链类，管理广告加载链
 */
public abstract class AbstractAdChain extends AbstractAdLoaderManager {

    // --- 常量定义 ---

    public static final String TAG = StringDecoder.decode(new byte[]{

    }, new byte[]{

    });

    // --- 成员变量 ---
    public String positionKey;
    /**
     * The list last delivered by requester; isEmpty treats null or size 0 as an empty chain, and
     * destroy sets it back to null.
     */
    public List<AdSlotState> adList;
    /**
     * Created once in the constructor with this instance as its owner, so every delegated call in
     * the class goes to that same AdSlotDispatcher for the object's whole life.
     */
    public final AdLoaderController manager;
    /**
     * Not assigned anywhere in this class, so a subclass or caller must set it before notifyChange
     * runs, because clearAll and the load request both dereference it.
     */
    public AdListManager requester;

    /**
     * 构造函数
     *
     * @param pageState 页面状态
     * @param bean 广告位配置
     */
    public AbstractAdChain(AdWaterfallParams pageState, PositionConfigBean bean) {
        // The superclass receives only the page state; the position config passed in is not stored
        // by this constructor.
        super(pageState);
        initialized = true;
        // Passing this lets the dispatcher call back into the chain that owns it.
        this.manager = new AdSlotDispatcher(this);
    }

    /**
     * 获取日志标签
     */
    public String getTag() {
        // The timing pattern here repeats in every method: take the start time, do the work, then
        // compare the elapsed milliseconds against the fixed threshold before printing anything.
        long _startTime = System.currentTimeMillis();
        String retVal = TAG;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * 广告数据加载完成回调
     * 处理广告数据并更新缓存
     */
    private void onDataLoaded(List infoList) {
        long _startTime = System.currentTimeMillis();
        // Runs as the callback given to requester.loadAds in notifyChange, so the list is stored
        // first; isEmpty, called inside refillCache, reads it afterwards.
        this.adList = infoList;

        // 添加加载器并刷新缓存
        this.manager.addLoaders(infoList);
        // Rebuilding has to come after addLoaders so that the dispatcher already knows the new
        // loaders when the chain head is installed.
        refillCache();

        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 本类中为空实现
     */
    @Override
    public void clearLoaders(boolean ignoreNetwork) {
        // Deliberately does nothing here, so the loaders are not cleared by this class whatever
        // the flag says.
        long _startTime = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 填充兜底广告
     * 日志开启时先打印广告链信息，再交由父类处理
     */
    @Override
    public void fillFallback() {
        long _startTime = System.currentTimeMillis();

        // 只在日志开启时记录详细日志
        if (isNetworkAvailable()) {
            // 记录广告链构建信息
            LogUtil.debugLong(getTag(), this.logPrefix + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));

            // 记录广告链中的所有广告
            for (AdLoader item = this.head; item != null; item = item.getNext()) {
                // Walks the linked chain from head through getNext until null, logging each
                // loader's source name, position id and the name the dispatcher holds for it; an
                // empty chain logs only the surrounding lines.
                String name = this.manager.getLoaderName(item);
                LogUtil.debugLong(getTag(), this.logPrefix + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }) + item.getSourceName()
                        + StringDecoder.decode(new byte[]{

                        }, new byte[]{

                        }) + item.positionId
                        + StringDecoder.decode(new byte[]{

                        }, new byte[]{

                        }) + name);
            }

            // 记录最终广告信息
            if (this.currentLoader != null) {
                // The selected loader is logged with its ecpm only when one exists, so a null
                // currentLoader skips this line without failing.
                LogUtil.info(getTag(), this.logPrefix + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }) + this.currentLoader.getSourceName()
                        + StringDecoder.decode(new byte[]{

                        }, new byte[]{

                        }) + this.currentLoader.positionId
                        + StringDecoder.decode(new byte[]{

                        }, new byte[]{

                        }) + this.currentLoader.getEcpm()
                        + StringDecoder.decode(new byte[]{

                        }, new byte[]{

                        }));
            }

            LogUtil.debugLong(getTag(), this.logPrefix + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }

        // Runs whether or not logging is enabled; the block above only adds log output before the
        // superclass fills the fallback.
        super.fillFallback();

        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 检查缓存是否过期
     *
     * @return 缓存是否过期
     */
    public boolean isCacheExpired() {
        // Always false in this class, so notifyChange goes past this check unless a subclass
        // overrides it to return true.
        long _startTime = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return false;
    }

    /**
     * 调度广告加载
     * 本类中为空实现
     */
    @Override
    public void scheduleLoad() {
        // Empty here, so the superclass's scheduling step does nothing for this chain unless a
        // subclass overrides it.
        long _startTime = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 刷新回调
     * 子类可以重写
     */
    public void onRefresh() {
        // Hook called from notifyChange just before onReset when isFilled2 is true; empty by
        // default.
        long _startTime = System.currentTimeMillis();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     *
     * 检查广告链是否为空
     *
     * @return 广告链是否为空
     */
    @Override
    public boolean isEmpty() {
        long _startTime = System.currentTimeMillis();
        // True if the superclass reports empty or no list has arrived yet. For example, before
        // onDataLoaded has run adList is null, so this returns true even if the superclass reports
        // loaders.
        boolean retVal = super.isEmpty() || this.adList == null || this.adList.size() == 0;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * 刷新缓存
     * 重新构建广告链
     */
    public void refillCache() {
        long _startTime = System.currentTimeMillis();
        // Once the object is destroyed, a late callback from requester must not rebuild the chain,
        // so the method returns before touching loaders.
        if (this.destroyed) {
            long _cost = System.currentTimeMillis() - _startTime;
            if (_cost > 1708940598005L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return;
        }

        // 清空加载器列表
        this.loaders.clear();
        // The loaders were cleared just above. An empty result resets and stops. Otherwise the
        // position key is appended to the log, the dispatcher releases the old chain and head
        // becomes the holder's primary loader.
        if (isEmpty()) {
            LogUtil.debugLong(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
            onReset();
            long _cost = System.currentTimeMillis() - _startTime;
            if (_cost > 1708940598005L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return;
        }

        // 记录广告位信息
        this.log.append(this.positionKey).append(StringDecoder.decode(new byte[]{

        }, new byte[]{

        }));

        // 释放旧的广告链
        this.manager.release();

        // 设置新的广告链头
        this.loaderHolder.primaryLoader = this.head;

        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 交由 manager 处理该广告加载器
     *
     * @param loader 广告加载器
     * @return manager 的判断结果
     */
    @Override
    public boolean canUseLoader(AdLoader loader) {
        long _startTime = System.currentTimeMillis();
        // The decision is left entirely to the dispatcher's handleLoader result.
        boolean retVal = this.manager.handleLoader(loader);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * 加载前的准备：通知 manager 并由 requester 记录事件
     */
    public void clearAll() {
        long _startTime = System.currentTimeMillis();
        // The order is fixed: the dispatcher's load step runs, then the dispatcher logs with the
        // log name, prefix and tag, then requester records the event. This runs on every
        // notifyChange before any early return.
        this.manager.load();
        this.manager.logEvent(this.logName, this.logPrefix, getTag());
        this.requester.recordEvent(getTag(), this.logPrefix);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 检查日志是否开启
     *
     * @return 日志是否开启
     */
    public boolean isNetworkAvailable() {
        long _startTime = System.currentTimeMillis();
        // Despite its name, the result is only whether LogUtil logging is enabled; fillFallback
        // uses it to decide whether to build its log lines.
        boolean retVal = LogUtil.isEnabled();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * manager 就绪且加载上限大于 1 时返回 true
     *
     * @return 判断结果
     */
    @Override
    public boolean isCountChanged() {
        long _startTime = System.currentTimeMillis();
        // Needs both conditions; for example a ready dispatcher with loadLimit 1 still gives
        // false.
        boolean retVal = this.manager.isReady() && this.loadLimit > 1;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * 检查加载器是否可用
     *
     * @param loader 广告加载器
     * @return 加载器是否可用
     */
    @Override
    public boolean checkLoader(AdLoader loader) {
        long _startTime = System.currentTimeMillis();
        // Widens the superclass check: a loader it rejects is still accepted when isPreloaded
        // returns true.
        boolean retVal = super.checkLoader(loader) || loader.isPreloaded();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * 检查加载次数
     *
     * @param loader 广告加载器
     */
    @Override
    public void checkLoadCount(AdLoader loader) {
        long _startTime = System.currentTimeMillis();
        // Every branch needs a valid chain. For example, with loadLimit 3, revision 1 takes this
        // branch and revision 3 takes the second. With loadLimit 1, revision 0 still takes this
        // branch and revision 1 falls to the third, which only logs.
        if (this.bidConfig.getRevision() < this.loadLimit && hasValidChain()) {
            // 加载次数不足且广告链有效，继续加载
            LogUtil.infoBlock(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }) + this.bidConfig.getRevision() + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }) + this.loadLimit + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
            // Only this branch acts, passing the loader and current revision to the dispatcher's
            // onLoadError; the other two branches only log.
            this.manager.onLoadError(loader, this.bidConfig.getRevision());
        } else if (hasValidChain() && this.loadLimit > 1 && this.bidConfig.getRevision() >= this.loadLimit) {
            // 加载次数已达到限制，停止加载
            LogUtil.infoBlock(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }) + this.bidConfig.getRevision() + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }) + this.loadLimit + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        } else if (hasValidChain() && this.loadLimit <= 1) {
            // 加载上限不超过 1，仅记录日志
            LogUtil.info(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 广告加载器准备完成回调
     *
     * @param loader 准备完成的广告加载器
     */
    @Override
    public void onLoaderPrepared(AdLoader loader) {
        long _startTime = System.currentTimeMillis();
        // The dispatcher is marked loaded before the superclass handles the event, and it is told
        // about the change only afterwards, with true; onLoadStart uses the same order with false.
        this.manager.setLoaded(loader, true);
        super.onLoaderPrepared(loader);
        this.manager.onLoaderChanged(loader, true);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 销毁广告链管理器
     * 释放所有资源和引用
     */
    @Override
    public void destroy() {
        long _startTime = System.currentTimeMillis();
        // After the superclass tears down, the dispatcher is destroyed and the list cleared, so a
        // later isEmpty returns true.
        super.destroy();
        this.manager.destroy();
        this.adList = null;
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 重置 manager
     */
    @Override
    public void stopLogging() {
        long _startTime = System.currentTimeMillis();
        // Only the dispatcher is reset; no state of this class changes.
        this.manager.reset();
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 广告加载开始回调
     *
     * @param loader 开始加载的广告加载器
     */
    @Override
    public void onLoadStart(AdLoader loader) {
        long _startTime = System.currentTimeMillis();
        // Mirrors onLoaderPrepared with false: mark, let the superclass handle the start, then
        // notify the dispatcher.
        this.manager.setLoaded(loader, false);
        super.onLoadStart(loader);
        this.manager.onLoaderChanged(loader, false);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    /**
     * 交由 manager 比较两个广告加载器
     *
     * @param prev 前一个广告加载器
     * @param current 当前广告加载器
     * @return manager 的比较结果
     */
    @Override
    public boolean isHigherPrice(AdLoader prev, AdLoader current) {
        long _startTime = System.currentTimeMillis();
        // Returns the dispatcher's isSameLoader result for the pair rather than comparing prices
        // in this class.
        boolean retVal = this.manager.isSameLoader(prev, current);
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
        return retVal;
    }

    /**
     * 开始加载：准备完成后，若无需跳过，则请求广告列表
     */
    @Override
    public void notifyChange() {
        long _startTime = System.currentTimeMillis();
        LogUtil.debugLong(this.logName, this.logPrefix + StringDecoder.decode(new byte[]{

        }, new byte[]{

        }) + this.positionKey + StringDecoder.decode(new byte[]{

        }, new byte[]{

        }));
        clearAll();
        // Stops right after clearAll, so no list is requested and onDataLoaded does not run.
        if (isCacheExpired()) {
            long _cost = System.currentTimeMillis() - _startTime;
            if (_cost > 1708940598005L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return;
        }
        // When the subclass reports true, the request is skipped: a warning with the position key
        // is logged, then onRefresh runs before onReset.
        if (isFilled2()) {
            LogUtil.warn(this.logName, this.positionKey + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
            onRefresh();
            onReset();
            long _cost = System.currentTimeMillis() - _startTime;
            if (_cost > 1708940598005L) {
                System.out.println(_cost + StringDecoder.decode(new byte[]{

                }, new byte[]{

                }));
            }
            return;
        }
        // The list arrives through this callback, and onDataLoaded stores it and rebuilds the
        // chain; nothing after this line waits for it.
        this.requester.loadAds(list -> onDataLoaded(list));
        long _cost = System.currentTimeMillis() - _startTime;
        if (_cost > 1708940598005L) {
            System.out.println(_cost + StringDecoder.decode(new byte[]{

            }, new byte[]{

            }));
        }
    }

    public abstract boolean shouldPreload();

    /**
     * Checked by notifyChange after clearAll; returning true makes it warn, refresh and reset
     * instead of requesting the ad list.
     */
    public abstract boolean isFilled2();
}

/*
 * Chooses, for each service in Domain, a working base URL from a fixed list of candidate hosts.
 * Callers set the scheme, product id and target services, then startDomainTest probes each
 * target's hosts in order on a new thread with isDomainValid and stores the first passing URL, or
 * the first host flagged false, in mDomainsTested. getDomainUrl reads that result under the same
 * lock the worker writes with, and returns null for a service not yet tested.
 */
package com.bravotra.domain;

import android.util.Pair;
import android.util.SparseArray;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

public enum DomainManager {

    INSTANCE;

    /**
     * 当前域名
     */
    public enum Domain {
        app_xunjiepdf_com,
        xunjieoss_xunjiepdf_com,
        api_shoujihuifu_com,
        user_api_hudunsoft_com,
        voice_xunjiepdf_com,
        tj_huduntech_com,
        kuaishouapi_yiyongcad_com,
        wallpaper_yiyongcad_com,
        iconvert_api_xunjietupian_com,
        videoeditor_yiyongcad_com,
        certificate_yiyongcad_com,
        vesystem_pptbest_com,
        aesystem_pptbest_com,
        pesystem_pptbest_com,
        paper_xunjiepdf_com,
        www_xunjiepdf_com,
        www_xunjieshipin_com,
        logo_haidongxinxi_com,

    }

    /**
     * Keyed by Domain.ordinal(); each list holds candidate hosts in preference order followed by
     * one marker string that picks the probe mode in isDomainValid, so every list needs at least
     * one host before its marker.
     */
    private final SparseArray<ArrayList<String>> mDomains = new SparseArray<>();

    /**
     * 待测试的地址
     */
    private final ArrayList<Domain> mDomainsTarget = new ArrayList<>();

    /**
     * 测试完成的地址
     */
    private final SparseArray<Pair<String, Boolean>> mDomainsTested = new SparseArray<>();

    /**
     * Read by the worker for each host it probes and when it builds the stored URL, not captured
     * when a test starts.
     */
    private boolean isHttps = true;

    /**
     * Marker for the strict probe: the path gets /health appended and the response must carry an
     * x-machineid header equal to this same string.
     */
    private static final String STR_X_MACHINE_ID = "20-201";

    private static final String STR_NO_HEALTH = "-1";  //机器测试时-不使用/health

    private static final String STR_NO_HEAD = "-2";    //机器测试时-使用HEAD

    /**
     * Any marker other than STR_X_MACHINE_ID, including this one and the two above, takes the same
     * path in isDomainValid: unchanged URL, HEAD request, HTTP 200 alone.
     */
    private static final String STR_NULL = "-3";

    /**
     * Set by setProductId and sent as the X-Product header on each probe.
     */
    private String productId;

    /**
     * Each entry's key must be a Domain ordinal; a constant added without an entry here makes
     * mDomains.get return null, and startDomainTest then fails on hosts.size() for that target.
     */
    DomainManager() {

        //最后一个为机器测试用
        mDomains.append(Domain.app_xunjiepdf_com.ordinal(), new ArrayList<>(
                Arrays.asList("app.alpha-site.example", "app2.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.xunjieoss_xunjiepdf_com.ordinal(), new ArrayList<>(
                Arrays.asList("oss.alpha-site.example", "oss2.fallback-site.example", STR_NO_HEALTH)
        ));

        mDomains.append(Domain.api_shoujihuifu_com.ordinal(), new ArrayList<>(
                Arrays.asList("api.beta-site.example", "api2.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.user_api_hudunsoft_com.ordinal(), new ArrayList<>(
                Arrays.asList("user.api.gamma-site.example", "user2.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.voice_xunjiepdf_com.ordinal(), new ArrayList<>(
                Arrays.asList("voice.alpha-site.example", "voice2.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.tj_huduntech_com.ordinal(), new ArrayList<>(
                Arrays.asList("tj.delta-site.example", "tj2.fallback-site.example", STR_NO_HEALTH)
        ));

        mDomains.append(Domain.kuaishouapi_yiyongcad_com.ordinal(), new ArrayList<>(
                Arrays.asList("kuaishouapi.epsilon-site.example", "kuaishouapi2.fallback-site.example", STR_NO_HEAD)
        ));

        mDomains.append(Domain.wallpaper_yiyongcad_com.ordinal(), new ArrayList<>(
                Arrays.asList("wallpaper.epsilon-site.example", "wallpaper.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.iconvert_api_xunjietupian_com.ordinal(), new ArrayList<>(
                Arrays.asList("iconvert-api.zeta-site.example", "iconvert-api.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.videoeditor_yiyongcad_com.ordinal(), new ArrayList<>(
                Arrays.asList("videoeditor.epsilon-site.example", "videoeditor.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.certificate_yiyongcad_com.ordinal(), new ArrayList<>(
                Arrays.asList("certificate.epsilon-site.example", "certificate.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.vesystem_pptbest_com.ordinal(), new ArrayList<>(
                Arrays.asList("vesystem.eta-site.example", "vesystem.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.aesystem_pptbest_com.ordinal(), new ArrayList<>(
                Arrays.asList("aesystem.eta-site.example", "aesystem.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.pesystem_pptbest_com.ordinal(), new ArrayList<>(
                Arrays.asList("pesystem.eta-site.example", "pesystem.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.paper_xunjiepdf_com.ordinal(), new ArrayList<>(
                Arrays.asList("paper.alpha-site.example", "paper.fallback-site.example", STR_NULL)
        ));

        mDomains.append(Domain.www_xunjiepdf_com.ordinal(), new ArrayList<>(
                Arrays.asList("www.alpha-site.example", "wwwalpha.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.www_xunjieshipin_com.ordinal(), new ArrayList<>(
                Arrays.asList("www.theta-site.example", "wwwtheta.fallback-site.example", STR_X_MACHINE_ID)
        ));

        mDomains.append(Domain.logo_haidongxinxi_com.ordinal(), new ArrayList<>(
                Arrays.asList("logo.iota-site.example", "logo.fallback-site.example", STR_X_MACHINE_ID)
        ));

    }

    /**
     * 判断域名是否可用
     *
     * @param domain http://或https://带域名的路径
     */
    private boolean isDomainValid(String domain, String productId, String xMachineId) {
        HttpURLConnection conn = null;

        if (STR_X_MACHINE_ID.equals(xMachineId)) {
            domain = domain + "/health";
        }

        try {
            URL url = new URL(BackendHost.url(domain));
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(30000);//设置超时时间为30秒
            conn.setReadTimeout(30000);
            conn.setRequestMethod("HEAD");//设置请求方式为head
            conn.setRequestProperty("X-Product", productId);
            // Error statuses such as 404 or 500 come back as a code and fail the checks below;
            // connection failures and timeouts land in the catch instead.
            conn.connect();
            //判断请求是否成功
            int code = conn.getResponseCode();
            if (STR_X_MACHINE_ID.equals(xMachineId)) {
                String headerXMachineId = conn.getHeaderField("x-machineid");
                // Strict mode needs both: a 200 without the header, or with a different value,
                // falls through to false.
                if ((HttpURLConnection.HTTP_OK == code) && (headerXMachineId != null) && (headerXMachineId.equals(xMachineId))) {
                    return true;
                }
            } else if (HttpURLConnection.HTTP_OK == code) {
                return true;
            }

        } catch (IOException ioException) {
            // The exception is only printed; the method then returns false, so the caller moves on
            // to the next host.
            ioException.printStackTrace();
        } finally {
            //断开链接
            if (conn != null) {
                conn.disconnect();
            }
        }
        return false;
    }

    /**
     * Returns the chosen URL and whether it passed a probe. A false flag means every host failed
     * and the URL is the first host used as a default.
     */
    public Pair<String, Boolean> getDomainUrl(Domain keyDomain) {
        synchronized (mDomainsTested) {
            return mDomainsTested.get(keyDomain.ordinal());
        }
    }

    public void setDomainTargets(Domain... keyDomains) {
        // Replaces the previous targets rather than adding to them; duplicates are kept and would
        // be probed twice.
        mDomainsTarget.clear();
        Collections.addAll(mDomainsTarget, keyDomains);
    }

    public void setHttps(boolean https) {
        this.isHttps = https;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public interface OnDomainTestFinishListener {
        void onFinish();
    }

    /**
     * Probes run one after another, each connect and each read allowed 30 seconds, so this can
     * take long; onFinish is called on the worker thread once all targets are done, even with none.
     * The targets are those set when this is called; a later setDomainTargets waits for the next test.
     */
    public void startDomainTest(final OnDomainTestFinishListener listener) {
        final ArrayList<Domain> targets = new ArrayList<>(mDomainsTarget);
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (Domain targetDomain : targets) {
                    boolean defaultSet = true;
                    ArrayList<String> hosts = mDomains.get(targetDomain.ordinal());
                    // Example: for a list of host A, host B and a marker, size is 3, the marker is
                    // element 2 and the loop probes indices 0 and 1 in that order.
                    String stdXMachineId = hosts.get(hosts.size() - 1);
                    for (int index = 0; index < hosts.size() - 1; ++index) {
                        String host = (isHttps ? "https://" : "http://") + hosts.get(index);
                        // The first host that passes wins and break skips the rest, so a healthy
                        // primary means the fallback is never contacted.
                        if (isDomainValid(host, productId, stdXMachineId)) {
                            defaultSet = false;
                            synchronized (mDomainsTested) {
                                // SparseArray.append falls back to put when the key is not above
                                // the largest present, so a retest replaces the earlier result
                                // instead of adding a second entry.
                                mDomainsTested.append(targetDomain.ordinal(), new Pair<>(host, true));
                            }
                            break;
                        }
                    }
                    //如果连备用域名都不可用，就把首选域名设为默认
                    if (defaultSet) {
                        String host = isHttps ? "https://" : "http://";
                        host = host + hosts.get(0);
                        synchronized (mDomainsTested) {
                            mDomainsTested.append(targetDomain.ordinal(), new Pair<>(host, false));
                        }
                    }
                }
                // A null listener is allowed; the results are stored either way.
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }).start();

    }

}

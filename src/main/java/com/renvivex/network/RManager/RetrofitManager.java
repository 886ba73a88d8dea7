/*
 * Funnels the app's network requests through one lazily created object that holds four Retrofit
 * service proxies. The constructor builds them once. The Common and Session interfaces share a
 * single Retrofit instance from RetrofitCreator, while SSL and H2M_Ad each get their own instance
 * from a separate creator. Each public method forwards its request model to one proxy and returns
 * the resulting Call without executing it, so callers choose whether to run it synchronously or
 * enqueue it. The proxy a method uses decides which Retrofit configuration its request goes
 * through.
 */
package com.renvivex.network.RManager;

import com.renvivex.model.Request.AddComment;
import com.renvivex.model.Request.AddPost;
import com.renvivex.model.Request.AppInfo;
import com.renvivex.model.Request.ChangeNickname;
import com.renvivex.model.Request.ChangeProfile;
import com.renvivex.model.Request.DelComment;
import com.renvivex.model.Request.DelPost;
import com.renvivex.model.Request.EditPost;
import com.renvivex.model.Request.FCMRegister;
import com.renvivex.model.Request.Following;
import com.renvivex.model.Request.FollowingList;
import com.renvivex.model.Request.GetAlarm;
import com.renvivex.model.Request.GetComment;
import com.renvivex.model.Request.GetMedia;
import com.renvivex.model.Request.GetPost;
import com.renvivex.model.Request.H2MNonRewardAd;
import com.renvivex.model.Request.Lockscreen;
import com.renvivex.model.Request.LoginCheck;
import com.renvivex.model.Request.LoginRegister;
import com.renvivex.model.Request.MovePost;
import com.renvivex.model.Request.PostList;
import com.renvivex.model.Request.ProfileInfo;
import com.renvivex.model.Request.RankList;
import com.renvivex.model.Request.Report;
import com.renvivex.model.Request.Scrap;
import com.renvivex.model.Request.SearchList;
import com.renvivex.model.Request.SetAlarm;
import com.renvivex.model.Request.SetStar;
import com.renvivex.model.Request.TagList;
import com.renvivex.model.Response.RAddComment;
import com.renvivex.model.Response.RAddPost;
import com.renvivex.model.Response.RAppInfo;
import com.renvivex.model.Response.RChangeNickname;
import com.renvivex.model.Response.RChangeProfile;
import com.renvivex.model.Response.RDelComment;
import com.renvivex.model.Response.RDelPost;
import com.renvivex.model.Response.REditPost;
import com.renvivex.model.Response.RFCMRegister;
import com.renvivex.model.Response.RFollowing;
import com.renvivex.model.Response.RFollowingList;
import com.renvivex.model.Response.RGetAlarm;
import com.renvivex.model.Response.RGetComment;
import com.renvivex.model.Response.RGetMedia;
import com.renvivex.model.Response.RGetPost;
import com.renvivex.model.Response.RH2MNonRewardAd;
import com.renvivex.model.Response.RImageUpload;
import com.renvivex.model.Response.RLockscreen;
import com.renvivex.model.Response.RLoginCheck;
import com.renvivex.model.Response.RLoginRegister;
import com.renvivex.model.Response.RMovePost;
import com.renvivex.model.Response.RPostList;
import com.renvivex.model.Response.RProfileInfo;
import com.renvivex.model.Response.RRankList;
import com.renvivex.model.Response.RReport;
import com.renvivex.model.Response.RScrap;
import com.renvivex.model.Response.RSearchList;
import com.renvivex.model.Response.RSetAlarm;
import com.renvivex.model.Response.RSetStar;
import com.renvivex.model.Response.RTagList;
import com.renvivex.network.RCreator.RetrofitCreator;
import com.renvivex.network.RCreator.RetrofitH2MAdCreator;
import com.renvivex.network.RCreator.RetrofitSSLCreator;
import com.renvivex.network.RInterface.Common;
import com.renvivex.network.RInterface.H2M_Ad;
import com.renvivex.network.RInterface.SSL;
import com.renvivex.network.RInterface.Session;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Retrofit;

public class RetrofitManager {
    /**
     * Volatile so a thread that sees a non-null reference also sees the proxies written in the
     * private constructor; without it the double-checked lock in getInstance could publish a
     * half-built object.
     */
    private static volatile RetrofitManager retrofitManager;

    /**
     * Double-checked locking: the unsynchronized null test keeps later calls lock-free, and the
     * second test inside the lock stops two threads that both saw null from each building a
     * manager, so at most one instance is created per process.
     */
    public static RetrofitManager getInstance() {
        if (retrofitManager == null) {
            synchronized (RetrofitManager.class) {
                if (retrofitManager == null)
                    retrofitManager = new RetrofitManager();
            }
        }
        return retrofitManager;
    }

    /**
     * These proxies are assigned only in the constructor and never reassigned; each forwarding
     * method below reads one of them.
     */
    private Common common;
    private Session session;
    private SSL ssl;
    private H2M_Ad h2mad;

    private RetrofitManager() {
        // One Retrofit instance backs both common and session, so those two proxies share its
        // configuration.
        Retrofit retrofit = RetrofitCreator.createRetrofit();
        common = retrofit.create(Common.class);
        session = retrofit.create(Session.class);
        // The SSL and ad proxies come from their own creators, so their requests use Retrofit
        // configurations separate from the shared one above.
        ssl = RetrofitSSLCreator.createRetrofit().create(SSL.class);
        h2mad = RetrofitH2MAdCreator.createRetrofit().create(H2M_Ad.class);

    }

    /**
     * The only method routed through the ad proxy.
     */
    public Call<RH2MNonRewardAd> getHouseAd(H2MNonRewardAd h2MNonRewardAd) { return h2mad.getHouseAd(h2MNonRewardAd); }

    /**
     * Login check and registration are the two calls sent through the ssl proxy.
     */
    public Call<RLoginCheck> checkLogin(LoginCheck loginCheck) {
        return ssl.checkLogin(loginCheck);
    }

    public Call<RLoginRegister> goRegister(LoginRegister loginRegister) {
        return ssl.goRegister(loginRegister);
    }

    /**
     * Like most methods below, this forwards to the session proxy. Nothing is sent until the
     * caller executes or enqueues the returned Call, and a Retrofit Call runs only once, so a
     * retry needs clone() or a fresh call to this method.
     */
    public Call<RChangeProfile> changeProfile(ChangeProfile changeProfile) {
        return session.changeProfile(changeProfile);
    }

    public Call<RGetAlarm> getAlarm(GetAlarm getAlarm) {
        return session.getAlarm(getAlarm);
    }

    public Call<RSetAlarm> setAlarm(SetAlarm setAlarm) {
        return session.setAlarm(setAlarm);
    }

    public Call<RChangeNickname> changeNickname(ChangeNickname changeNickname) {
        return session.changeNickname(changeNickname);
    }

    /**
     * Multipart upload: the three RequestBody values and the image part go to the proxy unchanged
     * and in the same order, so the caller must build each part, including its media type.
     */
    public Call<RImageUpload> setTmpUpload(RequestBody file, RequestBody media_type, RequestBody u_post_pw, MultipartBody.Part image) {
        return session.setTmpUpload(file, media_type, u_post_pw, image);
    }

    public Call<RFCMRegister> registerFCM(FCMRegister fcmRegister) {
        return session.registerFCM(fcmRegister);
    }

    public Call<RGetPost> getPost(GetPost getPost) {
        return session.getPost(getPost);
    }

    /**
     * The list methods from here through getScrapPostList, plus getProfilePostList, all take the
     * same PostList request and return RPostList; only the proxy method they call differs.
     */
    public Call<RPostList> getPostList(PostList postList) {
        return session.getPostList(postList);
    }

    public Call<RPostList> getPhotoList(PostList postList) {
        return session.getPhotoList(postList);
    }

    public Call<RPostList> getGifList(PostList postList) {
        return session.getGifList(postList);
    }

    public Call<RPostList> getTagPostList(PostList postList) {
        return session.getTagPostList(postList);
    }

    public Call<RPostList> getScrapPostList(PostList postList) {
        return session.getScrapPostList(postList);
    }

    public Call<RMovePost> movePost(MovePost movePost) {
        return session.movePost(movePost);
    }

    public Call<REditPost> editPost(EditPost editPost) {
        return session.editPost(editPost);
    }

    public Call<RDelPost> delPost(DelPost delPost) {
        return session.delPost(delPost);
    }

    /**
     * Shares the DelPost request and RDelPost response with delPost but calls a separate proxy
     * method.
     */
    public Call<RDelPost> delPostManager(DelPost delPost) {
        return session.delPostManager(delPost);
    }

    public Call<RGetMedia> getMedia(GetMedia getMedia) {
        return session.getMedia(getMedia);
    }

    public Call<RGetComment> getComment(GetComment getComment) {
        return session.getComment(getComment);
    }

    public Call<RLockscreen> getLockscreen(Lockscreen lockscreen) {
        return session.getLockscreen(lockscreen);
    }

    /**
     * Same request and response types as getLockscreen, routed to a different proxy method.
     */
    public Call<RLockscreen> getLockscreenNew(Lockscreen lockscreen) {
        return session.getLockscreenNew(lockscreen);
    }

    public Call<RAddComment> addComment(AddComment addComment) {
        return session.addComment(addComment);
    }

    public Call<RDelComment> delComment(DelComment delComment) {
        return session.delComment(delComment);
    }

    public Call<RSetStar> setPostStar(SetStar setStar) {
        return session.setPostStar(setStar);
    }

    public Call<RReport> report(Report report) {
        return session.report(report);
    }

    public Call<RScrap> scrap(Scrap scrap) {
        return session.scrap(scrap);
    }

    public Call<RAddPost> addPost(AddPost addPost) {
        return session.addPost(addPost);
    }

    public Call<RProfileInfo> getProfileInfo(ProfileInfo profileInfo) {
        return session.getProfileInfo(profileInfo);
    }

    public Call<RPostList> getProfilePostList(PostList postList) {
        return session.getProfilePostList(postList);
    }

    public Call<RFollowing> following(Following following) {
        return session.following(following);
    }

    /**
     * Takes the same Following request as following; only the proxy method called differs.
     */
    public Call<RFollowing> cancelFollowing(Following following) {
        return session.cancelFollowing(following);
    }

    public Call<RFollowingList> getFollowingList(FollowingList followingList) {
        return session.getFollowingList(followingList);
    }

    public Call<RRankList> getRankList(RankList rankList) {
        return session.getRankList(rankList);
    }

    /**
     * App info and tag list are the only calls routed through the common proxy.
     */
    public Call<RAppInfo> getAppInfo(AppInfo appInfo) {
        return common.getAppInfo(appInfo);
    }

    public Call<RTagList> getTagList(TagList tagList) {
        return common.getTagList(tagList);
    }

    /**
     * Routed through session rather than common, unlike the two methods above it.
     */
    public Call<RSearchList> getSearchList(SearchList searchList) {
        return session.getSearchList(searchList);
    }
}

/*
 * Retrofit interface for the session endpoints: posts and post lists, media, comments, stars,
 * scraps, profile and nickname changes, lock screen, follows, alarms, search, ranks and reports.
 * Every method except setTmpUpload POSTs one request model as the JSON body and returns a Call of
 * its reply model, which runs only when the caller executes or enqueues it. setTmpUpload instead
 * sends a multipart form whose text fields travel as separate parts beside the file. Several
 * endpoints share a request and reply type and differ only in path.
 */
package com.renvivex.network.RInterface;

import com.renvivex.model.Request.AddComment;
import com.renvivex.model.Request.AddPost;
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
import com.renvivex.model.Request.Lockscreen;
import com.renvivex.model.Request.MovePost;
import com.renvivex.model.Request.PostList;
import com.renvivex.model.Request.ProfileInfo;
import com.renvivex.model.Request.RankList;
import com.renvivex.model.Request.Report;
import com.renvivex.model.Request.Scrap;
import com.renvivex.model.Request.SearchList;
import com.renvivex.model.Request.SetAlarm;
import com.renvivex.model.Request.SetStar;
import com.renvivex.model.Response.RAddComment;
import com.renvivex.model.Response.RAddPost;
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
import com.renvivex.model.Response.RImageUpload;
import com.renvivex.model.Response.RLockscreen;
import com.renvivex.model.Response.RMovePost;
import com.renvivex.model.Response.RPostList;
import com.renvivex.model.Response.RProfileInfo;
import com.renvivex.model.Response.RRankList;
import com.renvivex.model.Response.RReport;
import com.renvivex.model.Response.RScrap;
import com.renvivex.model.Response.RSearchList;
import com.renvivex.model.Response.RSetAlarm;
import com.renvivex.model.Response.RSetStar;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

public interface Session {
    /**
     * The six list endpoints from here through getPhotoList all take PostList and return
     * RPostList, so the path alone selects which list comes back.
     */
    @POST("/iw_posting/get_post_list_menu")
    Call<RPostList> getPostList(@Body PostList iBody);

    @POST("/iw_posting/get_profile_post_list")
    Call<RPostList> getProfilePostList(@Body PostList iBody);

    @POST("/iw_posting/get_scrap_post_list")
    Call<RPostList> getScrapPostList(@Body PostList iBody);

    @POST("/iw_posting/get_tag_post_list")
    Call<RPostList> getTagPostList(@Body PostList iBody);

    @POST("/iw_posting/get_gif_list")
    Call<RPostList> getGifList(@Body PostList iBody);

    @POST("/iw_posting/get_photo_list")
    Call<RPostList> getPhotoList(@Body PostList iBody);

    @POST("/iw_posting/get_media")
    Call<RGetMedia> getMedia(@Body GetMedia iBody);

    @POST("/iw_posting/add_post")
    Call<RAddPost> addPost(@Body AddPost iBody);

    @POST("/iw_posting/edit_post")
    Call<REditPost> editPost(@Body EditPost iBody);

    @POST("/iw_posting/get_post_data")
    Call<RGetPost> getPost(@Body GetPost iBody);

    @Multipart
    @POST("/iw_common/tmp_upload")
    Call<RImageUpload> setTmpUpload(@Part("user_id") RequestBody userId,
                                    @Part("random_key") RequestBody randomKey,
                                    @Part("session_key") RequestBody sessionKey,
                                    @Part MultipartBody.Part file);

    @POST("/iw_common/change_profile")
    Call<RChangeProfile> changeProfile(@Body ChangeProfile iBody);

    @POST("/iw_common/change_nickname")
    Call<RChangeNickname> changeNickname(@Body ChangeNickname iBody);

    /**
     * getLockscreen and getLockscreenNew share Lockscreen and RLockscreen and differ only in path.
     */
    @POST("/iw_lockscreen/get_lockscreen")
    Call<RLockscreen> getLockscreen(@Body Lockscreen iBody);

    @POST("/iw_lockscreen/get_lockscreen_new")
    Call<RLockscreen> getLockscreenNew(@Body Lockscreen iBody);

    @POST("/iw_posting/add_comment")
    Call<RAddComment> addComment(@Body AddComment iBody);

    @POST("/iw_posting/get_comment")
    Call<RGetComment> getComment(@Body GetComment iBody);

    @POST("/iw_posting/del_comment")
    Call<RDelComment> delComment(@Body DelComment iBody);

    /**
     * RSetStar's Param holds only complete_flag, so no updated star count comes back from this
     * call.
     */
    @POST("/iw_posting/set_post_star")
    Call<RSetStar> setPostStar(@Body SetStar iBody);

    /**
     * delPost and delPostManager take the same DelPost body and RDelPost reply; only the path
     * differs.
     */
    @POST("/iw_posting/del_post")
    Call<RDelPost> delPost(@Body DelPost iBody);

    @POST("/iw_posting/del_post_manager")
    Call<RDelPost> delPostManager(@Body DelPost iBody);

    @POST("/iw_posting/move_post")
    Call<RMovePost> movePost(@Body MovePost iBody);

    /**
     * RScrap, like RReport from report, returns only complete_flag in its Param.
     */
    @POST("/iw_posting/scrap")
    Call<RScrap> scrap(@Body Scrap iBody);

    @POST("/iw_common/fcm_register")
    Call<RFCMRegister> registerFCM(@Body FCMRegister iBody);

    /**
     * RSearchList and RRankList both hold RankData lists, so this and getRankList return the same
     * item type.
     */
    @POST("/iw_common/get_search_list")
    Call<RSearchList> getSearchList(@Body SearchList iBody);

    /**
     * following and cancelFollowing share Following and RFollowing, so the caller picks follow or
     * cancel by method, not by any field.
     */
    @POST("/iw_common/follow")
    Call<RFollowing> following(@Body Following iBody);

    @POST("/iw_common/follow_cancel")
    Call<RFollowing> cancelFollowing(@Body Following iBody);

    @POST("/iw_common/get_follow_list")
    Call<RFollowingList> getFollowingList(@Body FollowingList iBody);

    /**
     * The reply's Param carries alarm_type and alarm_enable beside complete_flag.
     */
    @POST("/iw_common/set_alarm")
    Call<RSetAlarm> setAlarm(@Body SetAlarm iBody);

    @POST("/iw_common/get_alarm")
    Call<RGetAlarm> getAlarm(@Body GetAlarm iBody);

    /**
     * RProfileInfo carries the counts, nickname and profile URL in its Param.
     */
    @POST("/iw_common/get_profile_info")
    Call<RProfileInfo> getProfileInfo(@Body ProfileInfo iBody);

    @POST("/iw_common/get_rank_list")
    Call<RRankList> getRankList(@Body RankList iBody);

    @POST("/iw_posting/report")
    Call<RReport> report(@Body Report iBody);


}

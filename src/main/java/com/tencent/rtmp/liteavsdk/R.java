package com.tencent.rtmp.liteavsdk;

public final class R {

    private R() {
    }

    public static final class id {
        public static final int fill = 2131362335;
        public static final int none = 2131363073;

        private id() {
        }
    }

    public static final class string {
        public static final int N_A = 2131951616;
        public static final int TrackType_audio = 2131951617;
        public static final int TrackType_metadata = 2131951618;
        public static final int TrackType_subtitle = 2131951619;
        public static final int TrackType_timedtext = 2131951620;
        public static final int TrackType_unknown = 2131951621;
        public static final int TrackType_video = 2131951622;
        public static final int VideoView_ar_16_9_fit_parent = 2131951651;
        public static final int VideoView_ar_4_3_fit_parent = 2131951652;
        public static final int VideoView_ar_aspect_fill_parent = 2131951653;
        public static final int VideoView_ar_aspect_fit_parent = 2131951654;
        public static final int VideoView_ar_aspect_wrap_content = 2131951655;
        public static final int VideoView_ar_match_parent = 2131951656;
        public static final int VideoView_error_button = 2131951657;
        public static final int VideoView_error_text_invalid_progressive_playback = 2131951658;
        public static final int VideoView_error_text_unknown = 2131951659;
        public static final int VideoView_player_AndroidMediaPlayer = 2131951660;
        public static final int VideoView_player_IjkExoMediaPlayer = 2131951661;
        public static final int VideoView_player_IjkMediaPlayer = 2131951662;
        public static final int VideoView_player_none = 2131951663;
        public static final int VideoView_render_none = 2131951664;
        public static final int VideoView_render_surface_view = 2131951665;
        public static final int VideoView_render_texture_view = 2131951666;
        public static final int a_cache = 2131951667;
        public static final int app_name = 2131951726;
        public static final int bit_rate = 2131951759;
        public static final int close = 2131952082;
        public static final int exit = 2131952164;
        public static final int fps = 2131952215;
        public static final int ijkplayer_dummy = 2131952277;
        public static final int load_cost = 2131952297;
        public static final int media_information = 2131952349;
        public static final int mi__selected_audio_track = 2131952354;
        public static final int mi__selected_subtitle_track = 2131952355;
        public static final int mi__selected_video_track = 2131952356;
        public static final int mi_bit_rate = 2131952357;
        public static final int mi_channels = 2131952358;
        public static final int mi_codec = 2131952359;
        public static final int mi_frame_rate = 2131952360;
        public static final int mi_language = 2131952361;
        public static final int mi_length = 2131952362;
        public static final int mi_media = 2131952363;
        public static final int mi_pixel_format = 2131952364;
        public static final int mi_player = 2131952365;
        public static final int mi_profile_level = 2131952366;
        public static final int mi_resolution = 2131952367;
        public static final int mi_sample_rate = 2131952368;
        public static final int mi_stream_fmt1 = 2131952369;
        public static final int mi_type = 2131952370;
        public static final int recent = 2131953090;
        public static final int sample = 2131953095;
        public static final int seek_cost = 2131953101;
        public static final int seek_load_cost = 2131953102;
        public static final int settings = 2131953209;
        public static final int show_info = 2131953214;
        public static final int tcp_speed = 2131953457;
        public static final int toggle_player = 2131953466;
        public static final int toggle_ratio = 2131953467;
        public static final int toggle_render = 2131953468;
        public static final int tracks = 2131953473;
        public static final int v_cache = 2131953487;
        public static final int vdec = 2131953488;

        private string() {
        }
    }
}

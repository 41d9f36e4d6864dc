package eu.ixnerex.brasterandroid;

/**
 * The app's settings, read as static values by the code. Values come from ConfigurationItem where
 * it holds them. The server and the camera point at this machine: the server replacement listens
 * on 127.0.0.1:8090 and the camera stand-in on 127.0.0.1:6666. Times are in seconds.
 */
public final class Settings {
    public static final class api {
        public static final String central_url = "http://127.0.0.1:8090/";
        public static final String demo_url = central_url;
        public static final String log_level = ConfigurationItem.serverSettings.authMode;
        public static final String client_id = ConfigurationItem.serverSettings.clientId;
        public static final String client_secret = ConfigurationItem.serverSettings.clientSecret;
    }

    public static final class urls {
        public static final String baseUrl = ConfigurationItem.portalUrls.siteUrl;
        public static final String consumer_link = ConfigurationItem.portalUrls.accountUrl;
        public static final String hcpportal_link = ConfigurationItem.portalUrls.hcpUrl;
        public static final String privacy_policy = ConfigurationItem.portalUrls.termsPage;
    }

    public static final class device {
        public static final String ip_address = "127.0.0.1";
        public static final Integer port = ConfigurationItem.networkAddress.port;
    }

    public static final class wifi {
        public static final Integer connection_timeout = 30;
        public static final Integer socket_timeout = 10000; // ms per image of the speed test (DeviceConfig.intervalMillis)
        public static final Integer retry_delay = 1;
        public static final Integer retry_timeout = 20;
        public static final Integer speed_test_image_amount = 3;
        public static final Integer heartbeat_timeout = 10;
        public static final Integer heartbeat_interval = 2;
    }

    public static final class usb {
        public static final Boolean support_usb = true;
        public static final Boolean usb_marker = false;
    }

    public static final class examination {
        public static final Integer timeout = 30;
        public static final Integer interval = 1;
        public static final Integer start_timeout = 10;
        public static final Integer stop_timeout = 10;
        public static final Integer touchdown_timeout = 60;
        public static final Integer minimum_frames_count = 5;
        public static final Integer optimum_frames_count = 10;
    }

    public static final class acclimatization {
        public static final Integer acclimatization_time = 900;
    }

    public static final class background {
        public static final Integer lock_timeout = 60;
        public static final Integer soft_logout_timeout = ConfigurationItem.networkPolicy.network.session.idleLimit;
        public static final Integer hard_logout_timeout = ConfigurationItem.cacheDurations.longTtl;
        public static final Integer logout_notification_timeout = 60;
    }

    public static final class restore {
        public static final Integer time_to_restore = 1800;
        public static final Integer time_to_repeat = 300;
    }

    public static final class validation {
        public static final Integer offline_exam_limit = 3;
        public static final Integer required_battery_percentage = ConfigurationItem.storageSettings.maxFiles;
        public static final Integer required_free_space_mb = ConfigurationItem.storageSettings.maxSizeMb;
    }

    public static final class expression {
        public static final Integer page_size = ConfigurationItem.pageSize.size;
    }

    public static final class selectmatrix {
        public static final String start_with_matrix = "UNKNOWN";
    }

    public static final class survey {
        public static final Integer default_period_length = 28;

        public static final class answers {
            public static final Integer irregular_cycle_answer_id = 0;
        }
    }

    public static final class debug {
        public static final Boolean verbose_log = ConfigurationItem.debugFlags.enabled;
    }

    public static final class firmware {
        public static final Integer default_packet_size = 512;
        public static final Integer custom_packet_size = 1024;
        public static final Integer update_timeout = 10;
        public static final Integer reboot_timeout = 60;

        public static final class mcu {
            public static final String crc32 = "0";

            public static final class version {
                public static final Integer major = 1;
                public static final Integer minor = 0;
                public static final Integer revision = 0;
                public static final Integer build = 0;
            }
        }

        public static final class wifi {
            public static final String crc32 = "0";

            public static final class version {
                public static final Integer major = 1;
                public static final Integer minor = 0;
                public static final Integer revision = 0;
                public static final Integer build = 0;
            }
        }

        public static final class wifi_legacy {
            public static final String crc32 = "0";

            public static final class version {
                public static final Integer major = 1;
                public static final Integer minor = 0;
                public static final Integer revision = 0;
                public static final Integer build = 0;
            }
        }
    }

    public static final class Firmware {
        public static final class Update {
            public static final Integer PROGRESS_PART = 50;
            public static final Integer STEPS = 20;
            public static final Integer STEP_INTERVAL_S = 1;
        }
    }

    public static final class Connection {
        public static final Integer INTERNET_CHECK_TIMEOUT_S = 10;
        // The host InternetConnectionChecker pings: this machine for runs and tests.
        public static final String INTERNET_CHECK_HOST = "127.0.0.1";
        public static final Integer REQUEST_TIMEOUT_S = 30;
    }
}

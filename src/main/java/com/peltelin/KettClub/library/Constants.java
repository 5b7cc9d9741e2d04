/*
 * App-wide settings shared as static fields. They cover the gym name, the server base address,
 * endpoint paths that RestClient joins to it, image folder addresses and the shared-preferences
 * file name. There are also content types, several mutable lists and flags, and tables of integer
 * limits. Most entries are final. The fields left non-final can be reassigned at runtime, and
 * every reader then sees the new value.
 */
package com.peltelin.KettClub.library;

public class Constants
{
	public static final String GYM_NAME = "KettClub";
	public static final String GYM_NAME_SHORT = "KettClub";
	public static final String WEB_SERVICES_GYM_NAME = "KettClub";
	public static final String AMAZON_GYM_NAME = "KettClub";

	/**
	 * Refers to USERS_URL, which is declared further down. That works because USERS_URL is a
	 * compile-time constant and is inlined, giving
	 * "apiUsers.php?method=getConfigurationsDataTablet".
	 */
	public final static String ALL_GYMS_URL_CONF = Constants.USERS_URL + "?method=getConfigurationsDataTablet";
	/**
	 * These fields and the ones up to MODULO_SESSAO_PT are not final, so they are not inlined.
	 * They are read at use and can be changed by any code.
	 */
	public static String CODIGO_ATUALIZAR_APP = "1234598765";
	public static String[] VERIFY_GYM_EXERCISES = {""};

	public static String[] VERIFY_GYM_GROUP_CLASSES = {"Alive Fitness Club"};
	public static String[] VERIFY_GYM_GROUP_CLASSES_PRINTER = {"Be Fit"};
	public static String[] VERIFY_GYM_GROUP_CLASSES_PRINTER_WHITHOUT_NUM_CLIENT = {"Phive"};

	public static String[] VERIFY_GYM_PT = {"Ginásio Tripla Forma","Alma Fitness"};
	public static int MODULO_PLANOS_TREINO = 1;
	public static int MODULO_RESERVA_AULAS = 1;
	public static int MODULO_SESSAO_PT = 1;



	public static final String BASE_URL = "https://" + Constants.WEB_SERVICES_GYM_NAME.toLowerCase() + ".gymservice.example/";

	public static final String TRAINING_PLAN_URL = "api.php";
	public static final String USERS_URL = "apiUsers.php";

    public static final String GROUPCLASSES_URL = "apiGroupClasses.php";

    /**
     * Unlike BASE_URL, the gym name keeps its case here. LazyAdapter appends a category folder, an
     * exercise id and ".png" to this address.
     */
    public final static String AMAZON_IMAGES_URL = "https://s3.amazonaws.com/VirtualGYM/images/" + Constants.AMAZON_GYM_NAME + "/exercises/";
	public final static String AMAZON_USER_IMAGES_URL = "https://s3.amazonaws.com/VirtualGYM/images/" + Constants.AMAZON_GYM_NAME + "/users/";
	public final static String AMAZON_USER_IMAGES_URL_PROF = "https://s3.amazonaws.com/VirtualGYM/images/" + Constants.AMAZON_GYM_NAME + "/users/employees/";
	public final static String AMAZON_USER_IMAGES_URL_GROUP_CLASSES = "https://s3.amazonaws.com/VirtualGYM/images/" + Constants.AMAZON_GYM_NAME + "/group_classes/mobile/";

	/**
	 * These two hold only a method name, without the script path the others carry.
	 */
	public static final String CHECK_LICENSE_TABLETS = "checkLicenseTablets";
	public static final String CHECK_LICENSE_TABLETS_VENDOR_ID = "checkLicenseTabletsVendorId";

	public static final String LOGIN_URL = "apiUsers.php?method=getUserRestrict";
	public static final String LOGIN_URL_TABLET = "apiUsers.php?method=loginUserClientTablet";
	public static final String REGIST_URL = "apiUsers.php?method=registClient";

	public static final String INSERT_RESERVATION_OF_PT_OLD = "apiPTServices.php?method=addReservationOfPtOld";
	public static final String INSERT_RESERVATION_OF_PT_NEW = "apiPTServices.php?method=addReservationOfPtNew";
	/**
	 * A bare script path with no method query, unlike the other reservation entries.
	 */
	public static final String REMOVE_RESERVE_OF_PT = "apiUsers.php";
	public static final String URL_GET_DETAILS_GROUP_CLASSES = "apiGroupClasses.php?method=getDetailsGroupClassFromEmployee";
	public static final String SEND_CODE_TO_CLIENT = "apiUsers.php?method=sendRegisterCodeToClient";
	public static final String SEND_EMAIL_TO_CLIENTS = "api.php?method=getSendEmailToClients";
	public final static String ADD_RESERVATION_URL = "apiGroupClasses.php?method=addReservationOfClientToActivityGroupClasses";
	public final static String ADD_RESERVATION_URL_GUEST_MEMBER = "apiGroupClasses.php?method=addReservationOfClientToActivityGroupClassesGuestMember";
	public static final String VERIFY_STATE_OF_CLIENT = "apiUsers.php?method=verifyStateOfClient";

    public static final String PRINT_API_TRAINING_PLAN_URL = "/pdf.php";

	public final static String CODIGO_SOCIO_IMPRIMIR = "0000";

	/**
	 * The shared-preferences file from which the registration screen reads "gymName".
	 */
	public final static String PREFS_NAME = "com.onvirtualgym.tablet";
	public final static String CONTENT_TYPE_PDF = "application/pdf";

	public final static String CONTENT_TYPE_JSON = "application/json";

	public final static String URL_FINALIZE_TRAINING_PLAN = "api.php?method=finishTrainingPlanOfClient";

	/**
	 * The plain and W_ tables are grouped by letter and suffixed 25 to 65. Within every group,
	 * each W_ value exceeds its plain counterpart, and values never decrease as the suffix rises.
	 * For example, MAX_W_MG_25 = 20 sits below W_MAX_W_MG_25 = 28.
	 */
	public final static int MAX_W_MG_25 = 20;
	public final static int MAX_W_MG_35 = 22;
	public final static int MAX_W_MG_45 = 25;
	public final static int MAX_W_MG_55 = 27;
	public final static int MAX_W_MG_65 = 27;

	public final static int W_MAX_W_MG_25 = 28;
	public final static int W_MAX_W_MG_35 = 29;
	public final static int W_MAX_W_MG_45 = 32;
	public final static int W_MAX_W_MG_55 = 34;
	public final static int W_MAX_W_MG_65 = 35;

	public final static int MAX_B_MG_25 = 24;
	public final static int MAX_B_MG_35 = 24;
	public final static int MAX_B_MG_45 = 29;
	public final static int MAX_B_MG_55 = 30;
	public final static int MAX_B_MG_65 = 30;

	public final static int W_MAX_B_MG_25 = 31;
	public final static int W_MAX_B_MG_35 = 33;
	public final static int W_MAX_B_MG_45 = 36;
	public final static int W_MAX_B_MG_55 = 38;
	public final static int W_MAX_B_MG_65 = 38;

	public final static int MAX_G_MG_25 = 16;
	public final static int MAX_G_MG_35 = 20;
	public final static int MAX_G_MG_45 = 23;
	public final static int MAX_G_MG_55 = 25;
	public final static int MAX_G_MG_65 = 25;

	public final static int W_MAX_G_MG_25 = 25;
	public final static int W_MAX_G_MG_35 = 25;
	public final static int W_MAX_G_MG_45 = 29;
	public final static int W_MAX_G_MG_55 = 31;
	public final static int W_MAX_G_MG_65 = 32;

	public final static int MAX_E_MG_25 = 10;
	public final static int MAX_E_MG_35 = 15;
	public final static int MAX_E_MG_45 = 18;
	public final static int MAX_E_MG_55 = 20;
	public final static int MAX_E_MG_65 = 21;

	public final static int W_MAX_E_MG_25 = 19;
	public final static int W_MAX_E_MG_35 = 20;
	public final static int W_MAX_E_MG_45 = 23;
	public final static int W_MAX_E_MG_55 = 25;
	public final static int W_MAX_E_MG_65 = 26;

}

/*
 * Builds the ordered list of six English Hub entries for the dictionary app and keeps the app's
 * pro product ids in static fields. readEnglishHub creates an InAppPurchasePref from the given
 * Context and adds the entries. It derives each paid entry's flag from the pro purchase or from
 * that entry's own product id. The same call also fills the three static product id fields, so the
 * getters below depend on readEnglishHub or get_SKU_PRO having run earlier in the process.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.english_hub;

import android.content.Context;

import com.dranovo.englishvietnamesedictionary.R;
import com.dranovo.englishvietnamesedictionary.utility.InAppPurchasePref;

import java.util.ArrayList;

public class EnglishHubUtility {
    /**
     * Display titles passed as the third argument when the models are built; they are public and
     * non-final, so any code in the process can reassign them before the next readEnglishHub call.
     */
    public static String BILINGUAL_NEWS = "Bilingual News";
    public static String NEWS_RSS = "Reading Practice";
    public static String ONLINE_SOURCE = "Online Learning Source";
    public static String AFFIX_ROOTS = "Vocabulary Roots & Affix";
    public static String GRAMMAR = "Grammar";
    public static String SENTENCE_STRUCTURE = "English Sentence Structure";
    public static String IDIOMS = "Common English Idioms";
    public static String IELTS_WRITING_VOCAB = "IELTS Writing Vocabulary";
    public static String VOCABULARY_LIST = "Vocabulary List";
    public static String WORD_PAIRS = "Commonly Confused Words";

    /**
     * Product ids start empty and are filled only when readEnglishHub runs; get_SKU_PRO_SUBS and
     * get_SKU_PRO_SUBS_6_MONTHS read them directly without triggering that.
     */
    private static String sku_pro = "",
            sku_pro_subs = "",
            sku_pro_subs_6_months = "";


    /**
     * The detail texts hold HTML tags and character entities such as &agrave; and &nbsp;, so shown
     * as plain text the markup would appear literally.
     */
    private static final String bilingual_news_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Luy\u1ec7n k\u0129 n\u0103ng \u0111\u1ecdc v&agrave; t&iacute;ch l\u0169y t\u1eeb v\u1ef1ng th&ocirc;ng qua nh\u1eefng b&agrave;i b&aacute;o song ng\u1eef Anh Vi\u1ec7t ch\u1ecdn l\u1ecdc:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. B&aacute;o song ng\u1eef Anh Vi\u1ec7t, c&oacute; t&iacute;ch h\u1ee3p t\u1eeb \u0111i\u1ec3n d\u1ecbch ngay tr&ecirc;n m&agrave;n h&igrave;nh</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. V\u1eeba \u0111\u1ecdc v\u1eeba nghe t\u1eebng \u0111o\u1ea1n Ti\u1ebfng Anh</strong></span></p>";
    /**
     * Unlike the neighbouring detail texts, this one holds no tags or character entities; its
     * accented letters are written only as Unicode escapes.
     */
    private static final String news_rss_detail = "Luy\u1ec7n \u0111\u1ecdc v\u00e0 t\u00edch l\u0169y t\u1eeb v\u1ef1ng IELTS, TOEFL, TOEIC th\u00f4ng qua c\u00e1c b\u00e0i b\u00e1o ch\u1ecdn l\u1ecdc";
    private static final String online_source_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p nh\u1eefng ngu\u1ed3n h\u1ecdc Ti\u1ebfng Anh online t\u1ed1t nh\u1ea5t:</span></h2><p><span style=\"font-size: 14px;\"><strong>1.&nbsp;</strong><strong>Reading</strong>: Nh\u1eefng website hay \u0111\u1ec3 luy\u1ec7n k\u0129 n\u0103ng \u0111\u1ecdc nh\u01b0: Engoo, Elllo,...</span></p><p><span style=\"font-size: 14px;\"><strong>2.&nbsp;</strong><strong>Podcasts</strong>: BBC 6 minute English, Spotlight,...</span></p><p><span style=\"font-size: 14px;\"><strong>3.&nbsp;</strong><strong>Youtube</strong>: Nh\u1eefng k&ecirc;nh Youtube hay v\u1ec1 gi&aacute;o d\u1ee5c, khoa h\u1ecdc, c&ocirc;ng ngh\u1ec7 nh\u01b0: CNBC, TED, CrashCourse,...</span></p><p><span style=\"font-size: 14px;\"><strong>4.&nbsp;</strong><strong>News</strong>: T&iacute;ch l\u0169y t\u1eeb v\u1ef1ng IELTS, TOEIC th&ocirc;ng qua c&aacute;c trang b&aacute;o v&agrave; t\u1ea1p ch&iacute; hay v\u1ec1 nhi\u1ec1u l\u0129nh v\u1ef1c kinh t\u1ebf, khoa h\u1ecdc, c&ocirc;ng ngh\u1ec7 nh\u01b0: SciTechDaily, Nature, TheEconomist,...</span></p><p><span style=\"font-size: 14px;\"><strong>5.&nbsp;</strong><strong>Live Radio, Talk Shows, Live TV</strong></span></p>";
    private static final String affix_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">C&aacute;c ph\u01b0\u01a1ng ph&aacute;p c\u1ea5u t\u1ea1o t\u1eeb trong Ti\u1ebfng Anh:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. Word Root (T\u1eeb G\u1ed1c)</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. Affix (Prefix &amp; Suffix): t</strong>i\u1ec1n t\u1ed1 v&agrave; h\u1eadu t\u1ed1 trong Ti\u1ebfng Anh. Li\u1ec7t k&ecirc; chi ti\u1ebft c&aacute;c ti\u1ec1n t\u1ed1, h\u1eadu t\u1ed1 hay s\u1eed d\u1ee5ng \u0111\u1ec3 c\u1ea5u th&agrave;nh l&ecirc;n danh t\u1eeb, \u0111\u1ed9ng t\u1eeb, t&iacute;nh t\u1eeb.</span></p>";
    private static final String grammar_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p ng\u1eef ph&aacute;p Ti\u1ebfng Anh chi ti\u1ebft:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. T\u1eeb Lo\u1ea1i (Types Of Words): </strong>danh t\u1eeb, \u0111\u1ed9ng t\u1eeb, t&iacute;nh t\u1eeb, tr\u1ea1ng t\u1eeb,...</span></p><p><span style=\"font-size: 14px;\"><strong>2. C&aacute;c Lo\u1ea1i C&acirc;u (Types Of Sentences): </strong>c&acirc;u \u0111\u01a1n, c&acirc;u gh&eacute;p, c&acirc;u m\u1ec7nh l\u1ec7nh,...</span></p><p><span style=\"font-size: 14px;\"><strong>3. C&aacute;c Lo\u1ea1i Th&igrave; (Types Of Tenses)</strong>: th&igrave; hi\u1ec7n t\u1ea1i, th&igrave; qu&aacute; kh\u1ee9, th&igrave; t\u01b0\u01a1ng lai</span></p>";
    private static final String structure_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p nh\u1eefng c\u1ea5u tr&uacute;c hay g\u1eb7p trong c&aacute;c b&agrave;i thi Ti\u1ebfng Anh (IELTS, TOEFL, TOEIC):</span></h2><p><span style=\"font-size: 14px;\"><strong>1. C\u1ea5u tr&uacute;c v&agrave; gi\u1ea3i ngh\u0129a r&otilde; r&agrave;ng</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. V&iacute; d\u1ee5 \u0111\u1ea7y \u0111\u1ee7</strong></span></p>";
    private static final String idioms_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">G\u1ea7n 300 th&agrave;nh ng\u1eef Ti\u1ebfng Anh th&ocirc;ng d\u1ee5ng:</span></h2><p><span style=\"font-size: 14px;\"><strong>English Idioms</strong>: Tuy\u1ec3n t\u1eadp g\u1ea7n&nbsp;<strong>300&nbsp;</strong>th&agrave;nh ng\u1eef th\u01b0\u1eddng xuy&ecirc;n \u0111\u01b0\u1ee3c s\u1eed d\u1ee5ng, c&oacute; d\u1ecbch ngh\u0129a Ti\u1ebfng Vi\u1ec7t v&agrave; v&iacute; d\u1ee5 c\u1ee5 th\u1ec3.</span></p>";
    private static final String ielts_writing_vocab_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">T\u1ed5ng h\u1ee3p nh\u1eefng c\u1ea5u tr&uacute;c, t\u1eeb v\u1ef1ng h\u1ecdc thu\u1eadt c\u1ea7n bi\u1ebft \u0111\u1ec3 \u0111\u1ea1t \u0111i\u1ec3m cao trong b&agrave;i thi IELTS Writing: t\u1ed5ng h\u1ee3p th&agrave;nh b\u1ea3ng v\u1edbi gi\u1ea3i ngh\u0129a Ti\u1ebfng Vi\u1ec7t</span></h2><p><span style=\"font-size: 14px;\"><strong>1. IELTS Writing Task 1</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. <strong style=\"box-sizing: border-box; font-weight: 700; color: rgb(65, 65, 65); font-family: sans-serif; font-size: 14px; font-style: normal; font-variant-ligatures: normal; font-variant-caps: normal; letter-spacing: normal; orphans: 2; text-align: left; text-indent: 0px; text-transform: none; white-space: normal; widows: 2; word-spacing: 0px; -webkit-text-stroke-width: 0px; background-color: rgb(255, 255, 255); text-decoration-style: initial; text-decoration-color: initial;\">IELTS Writing Task 2</strong></strong></span></p>";
    private static final String vocabulary_list_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">List of essential English words:</span></h2><p><span style=\"font-size: 14px;\"><strong>1. <span style=\"color: rgb(65, 168, 95);\">3000&nbsp;</span>essential English words</strong></span></p><p><span style=\"font-size: 14px;\"><strong>2. Vocabulary for <span style=\"color: rgb(184, 49, 47);\">IELTS</span></strong></span></p><p><span style=\"font-size: 14px;\"><strong>3<span style=\"font-size: 14px;\"><strong>. Vocabulary for </strong></span><span style=\"font-size: 14px; color: rgb(250, 197, 28);\"><strong>TOEFL</strong></span></strong></span></p><p><span style=\"font-size: 14px;\"><strong><span style=\"font-size: 14px;\"><strong>4<span style=\"font-size: 14px;\"><strong>. Vocabulary for </strong></span><span style=\"font-size: 14px; color: rgb(147, 101, 184);\"><strong>TOEIC</strong></span></strong></span></strong></span></p>";
    private static final String word_pairs_detail = "<h2><span style=\"font-size: 18px; color: rgb(184, 49, 47);\">Nh\u1eefng c\u1eb7p t\u1eeb Ti\u1ebfng Anh d\u1ec5 g&acirc;y nh\u1ea7m l\u1eabn:</span></h2><p><span style=\"font-size: 14px;\"><strong>Commonly Confused Words</strong>: T\u1ed5ng h\u1ee3p nh\u1eefng c\u1eb7p t\u1eeb Ti\u1ebfng Anh d\u1ec5 g&acirc;y nh\u1ea7m l\u1eabn, c&oacute; d\u1ecbch ngh\u0129a Ti\u1ebfng Vi\u1ec7t v&agrave; v&iacute; d\u1ee5 c\u1ee5 th\u1ec3.</span></p>";

    /**
     * Returns a new list on every call, in insertion order: idioms, vocabulary list, grammar,
     * affix, sentence structure, then IELTS writing vocabulary. It reads purchase state at call
     * time, so a purchase made after the call is reflected only when the list is rebuilt.
     */
    public static ArrayList<EnglishHubModel> readEnglishHub(Context context) {

        ArrayList<EnglishHubModel> models = new ArrayList<>();

        // A single preferences reader serves every purchase lookup below, so all four paid entries
        // are checked against the same Context.
        InAppPurchasePref inAppPurchasePref = new InAppPurchasePref(context);

        // The product id fields are overwritten with the same three values on every call, so
        // repeated calls leave them unchanged; the assignment happens before any model is built.
        sku_pro = "ddict_en_vi_pro";
        sku_pro_subs = "ddict_en_vi_subs_pro";
        sku_pro_subs_6_months = "ddict_en_vi_subs_6_months_pro";

        // Free entries pass an empty product id and a literal true flag, so no purchase lookup is
        // made for them.
        models.add(new EnglishHubModel("",
                true, IDIOMS, R.drawable.english_hub_idioms,
                "G\u1ea7n 300 th\u00e0nh ng\u1eef Ti\u1ebfng Anh th\u00f4ng d\u1ee5ng",
                idioms_detail));


        models.add(new EnglishHubModel("",
                true, VOCABULARY_LIST, R.drawable.english_hub_ielts_writing,
                "List of essential English words",
                vocabulary_list_detail));


        // The flag is true when either the pro purchase or this entry's own product id is recorded
        // as purchased. Because of short-circuit evaluation, getPurchasedStatus is skipped when
        // getProPurchased() is true. Example: pro false and "ddict_en_vi_grammar" purchased gives
        // true here, while the affix entry still depends on its own id.
        EnglishHubModel grammar = new EnglishHubModel("ddict_en_vi_grammar",
                inAppPurchasePref.getProPurchased() || inAppPurchasePref.getPurchasedStatus("ddict_en_vi_grammar"),
                GRAMMAR, R.drawable.english_hub_grammar,
                "T\u1ed5ng h\u1ee3p ki\u1ebfn th\u1ee9c v\u1ec1 ng\u1eef ph\u00e1p",
                grammar_detail);

        models.add(grammar);

        // Same rule as the grammar entry, keyed on its own product id, which is also stored as the
        // model's first argument so the id and the lookup key match.
        EnglishHubModel prefix_suffix = new EnglishHubModel("ddict_en_vi_affix",
                inAppPurchasePref.getProPurchased() || inAppPurchasePref.getPurchasedStatus("ddict_en_vi_affix"),
                AFFIX_ROOTS, R.drawable.english_hub_prefix_suffix,
                "Nh\u1eadn d\u1ea1ng t\u1eeb v\u1ef1ng: ti\u1ec1n t\u1ed1, h\u1eadu t\u1ed1", affix_detail);


        models.add(prefix_suffix);


        // The product id string appears twice in this call, as the model's id and as the lookup
        // key; changing one without the other would make the flag follow a different product than
        // the one the entry names.
        EnglishHubModel english_struture = new EnglishHubModel("ddict_en_vi_structure",
                inAppPurchasePref.getProPurchased() || inAppPurchasePref.getPurchasedStatus("ddict_en_vi_structure"),
                SENTENCE_STRUCTURE, R.drawable.english_hub_english_struture,
                "Nh\u1eefng c\u1ea5u tr\u00fac ng\u1eef ph\u00e1p th\u01b0\u1eddng g\u1eb7p trong c\u00e1c b\u00e0i thi Ti\u1ebfng Anh (IELTS, TOEFL, TOEIC)", structure_detail);


        models.add(english_struture);



        // Last entry added, so it sits at index 5 of the returned list; its flag follows the same
        // pro-or-own-id rule as the other paid entries.
        EnglishHubModel ielts_writing_vocab = new EnglishHubModel("ddict_en_vi_ielts_writing_vocab",
                inAppPurchasePref.getProPurchased() || inAppPurchasePref.getPurchasedStatus("ddict_en_vi_ielts_writing_vocab"),
                IELTS_WRITING_VOCAB, R.drawable.english_hub_ielts_writing,
                "T\u1eeb v\u1ef1ng, c\u1ea5u tr\u00fac hay cho IELTS writing Task 1&2", ielts_writing_vocab_detail);


        models.add(ielts_writing_vocab);


        // The caller receives the only reference to this list; nothing here keeps it, so each
        // caller gets its own copy of the entries.
        return models;
    }


    /**
     * Rebuilds the whole entry list, including every purchase lookup, only to make sure the id
     * fields are set; the list itself is dropped. After this call the other two getters also
     * return filled values.
     */
    public static String get_SKU_PRO(Context context) {

        // Sets the SKU fields as a side effect
        readEnglishHub(context);

        return sku_pro;
    }

    /**
     * Returns the subscription id as last set by readEnglishHub; if neither readEnglishHub nor
     * get_SKU_PRO has run yet in this process, the result is the empty string the field started
     * with. The Context argument is not read.
     */
    public static String get_SKU_PRO_SUBS(Context context) {
        return sku_pro_subs;
    }

    /**
     * Same ordering rule as get_SKU_PRO_SUBS: the six-month id is empty until readEnglishHub has
     * run at least once, and the Context argument is not read.
     */
    public static String get_SKU_PRO_SUBS_6_MONTHS(Context context) {
        return sku_pro_subs_6_months;
    }

}

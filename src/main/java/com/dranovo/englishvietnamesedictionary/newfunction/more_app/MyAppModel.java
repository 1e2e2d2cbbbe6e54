/*
 * Describes other learning apps to promote, and builds the ordered list that a listing screen can
 * show. Each entry pairs a display name, a drawable resource id, a long and a short description,
 * and the package id of the promoted app. The fields are public and mutable, so getAppModelList
 * can rewrite some texts after construction and before adding an entry to the list.
 */
package com.dranovo.englishvietnamesedictionary.newfunction.more_app;

import com.dranovo.englishvietnamesedictionary.R;

import java.util.ArrayList;

public class MyAppModel {
    public String name;
    /**
     * Drawable resource id taken from R, not an image object; several entries share the same icon
     * id.
     */
    public int imageDrawable;
    public String des;
    public String desBrief;
    /**
     * Package id of the promoted app, not of this app, so it identifies which app an entry points
     * to.
     */
    public String packageId;

    public MyAppModel(String name, int imageDrawable, String des, String desBrief, String packageId) {
        this.name = name;
        this.imageDrawable = imageDrawable;
        this.des = des;
        this.desBrief = desBrief;
        this.packageId = packageId;
    }

    /**
     * Builds a new list on each call, so a caller may change it without affecting later calls. The
     * order of the add calls sets the display order, not the e1 to e6 numbering: the result is e4,
     * e5, e2, e1, e3.
     */
    public static ArrayList<MyAppModel> getAppModelList(){
        ArrayList<MyAppModel> myAppModels = new ArrayList<>();

        MyAppModel e1 = new MyAppModel("IELTS practice test", R.drawable.ic_library_books_black_24dp, "How to get IELTS band 6, 7, 8. Best IELTS Tips, Practices to Improve Your Score", "Full test with score assessment", "com.practice.ielts.listening.test");
        MyAppModel e2 = new MyAppModel("IELTS Listening full test", R.drawable.ielts_test_listening_2, "Boost your IELTS Listening score 6.0, 6.5, 7.5, 8.0. Audio with transcript", "Full test with score assessment", "com.ielts.listening.ieltslistening.test");
        MyAppModel e3 = new MyAppModel("Advanced English Dictionary", R.drawable.ic_solid_chat_bubble_translate_24dp, "Dictionary for learners of English of all levels: definitions, idioms, examples and more", "Definitions, examples, idioms", "com.ddict.dictionary.translator.english");
        MyAppModel e4 = new MyAppModel("Học Tiếng Anh Song Ngữ", R.drawable.ic_library_books_black_24dp, "Luyện đọc và dịch Tiếng Anh qua truyện, tin tức song ngữ và những cuốn sách Tiếng Anh kinh điển", "Sách, báo, truyện song ngữ", "com.dictionary.learningenglish.news.touchnews");
        MyAppModel e5 = new MyAppModel("Học Ngữ Pháp Tiếng Anh", R.drawable.ic_library_books_black_24dp, "Hiểu rõ cấu trúc từng loại câu Tiếng Anh. Thực hành qua các bài Test có giải thích chi tiết", "Học nhanh, nhớ lâu", "com.english.grammar.nguphaptienganh");
        MyAppModel e6 = new MyAppModel("Grammar for IELTS, Grammar exercises", R.drawable.ic_library_books_black_24dp, "Grammar Rules to Get a Higher IELTS Score 6+, 7+ and above", "Master the rules - Sharpen your skills", "com.english.grammar.exercises.test.practice");

        myAppModels.add(e4);

        e6.name = "Học Ngữ Pháp Tiếng Anh";
        e6.des = "Bài Test Ngữ Pháp có giải thích chi tiết";
        e6.desBrief = "Kiến thức cơ bản & nâng cao";
        myAppModels.add(e5);

        // The English texts given to the e2 constructor are replaced here before the entry is
        // added, so only the Vietnamese texts reach the list.
        e2.name = "Luyện Nghe Tiếng Anh";
        e2.des = "Phương pháp Nghe chủ động và thụ động, Nghe và Chép chính tả, kèm transcript";
        e2.desBrief = "Phương pháp Nghe chủ động";
        myAppModels.add(e2);

        // e1 keeps its English name, but its long and short descriptions are replaced before it is
        // added.
        e1.des = "Học Tiếng Anh 4 kĩ năng: Nghe, Nói, Đọc, Viết. How to get IELTS band 6, 7, 8.";
        e1.desBrief = "Học Tiếng Anh 4 kĩ năng";
        myAppModels.add(e1);

        myAppModels.add(e3);

        return myAppModels;
    }
}

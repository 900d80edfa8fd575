/*
 * Declares the operations that read, insert, update and delete locally held home data, authors,
 * articles, sections, side menus, article details and news basket entries. It is only an
 * interface, so each operation's behaviour comes from whatever implements it. Every read returns a
 * plain List or String except getNewsBasket.
 */
package com.elbevio.indyarabia.models.local;

import androidx.lifecycle.LiveData;

import com.elbevio.indyarabia.models.data.ApiTermPage;
import com.elbevio.indyarabia.models.data.Article;
import com.elbevio.indyarabia.models.data.Author;
import com.elbevio.indyarabia.models.data.HomeData;
import com.elbevio.indyarabia.models.data.Menu;
import com.elbevio.indyarabia.models.data.NewsBasket;
import com.elbevio.indyarabia.models.data.Node;
import com.elbevio.indyarabia.models.data.ParentSection;

import java.util.List;

public interface DaoAccess {

    List<HomeData> getAllHomeSecondView();

    void insertHomeSecondView(List<HomeData> data);

    void deleteHomeSecondView();

    List<Author> getFollowedAuthors();

    void insertAuthorDetails(List<Author> authors);

    List<Author> getAuthorDetails(int authorId);

    void updateAuthor(Author author);

    List<Article> getAllArticles(int sectionId);

    void insertArticles(List<Article> articles);

    /**
     * The section id is a String here, while getAllArticles takes it as an int, so callers pass
     * the same id in two forms.
     */
    void deleteArticles(String sectionId);

    void insertMenuSections(List<ParentSection> sections);

    List<ParentSection> getAllSections();

    List<Node> getAllFavorite();

    List<Node> getArticleDetails(int articleId);

    List<Integer> getArticleBasket(Integer articleId);

    List<Integer> getNewsBasketIds();

    void addToBasket(NewsBasket newsBasket);

    void deleteFromBasket(int articleId);

    void insertArticleDetails(Node node);

    void insertSideMenuSections(List<Menu> menus);

    List<Menu> getAllSideMenu();

    void deleteSideMenus();

    /**
     * This is the only method returning LiveData, so callers observe the basket instead of reading
     * a list once.
     */
    LiveData<List<NewsBasket>> getNewsBasket();

    void insertHomeData(List<ApiTermPage> homeData);

    void deleteHomeData();

    List<ApiTermPage> getHomeData();

    String getName(String key);
}

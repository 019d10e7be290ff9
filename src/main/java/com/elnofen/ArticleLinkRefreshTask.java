/*
 * Runnable that turns on the article container's refresh spinner when the container's message
 * queue runs it.
 */
package com.elnofen;

class ArticleLinkRefreshTask implements Runnable {
    final ArticleWebViewClient client;

    ArticleLinkRefreshTask(ArticleWebViewClient client) {
        this.client = client;
    }

    @Override
    public void run() {
        client.activity.webContainer.setRefreshing(true);
    }
}

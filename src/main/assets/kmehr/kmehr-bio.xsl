<?xml version="1.0" encoding="UTF-8"?>
<!-- Renders a KMEHR message as plain HTML: one heading per element that holds text, then its text. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="UTF-8" indent="yes" />

    <xsl:template match="/">
        <html>
            <head>
                <meta charset="UTF-8" />
                <style>
                    body { font-family: sans-serif; font-size: 14px; color: #212121; margin: 8px; }
                    dt { color: #616161; font-size: 12px; margin-top: 6px; }
                    dd { margin: 0 0 0 8px; }
                </style>
            </head>
            <body>
                <dl>
                    <xsl:apply-templates select="//*[normalize-space(text()) != '']" />
                </dl>
            </body>
        </html>
    </xsl:template>

    <xsl:template match="*">
        <dt><xsl:value-of select="local-name()" /></dt>
        <dd><xsl:value-of select="normalize-space(text())" /></dd>
    </xsl:template>
</xsl:stylesheet>

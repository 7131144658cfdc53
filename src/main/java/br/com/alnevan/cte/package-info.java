/**
 * Gives this package's JAXB types and elements the service's target namespace.
 */
@XmlSchema(namespace = "http://www.alnevan.com.br/cte")
package br.com.alnevan.cte;

import javax.xml.bind.annotation.XmlSchema;

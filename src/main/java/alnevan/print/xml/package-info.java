/**
 * Fila de impressão recebida pelo servidor em XML, lida com JAXB campo a campo.
 */
@XmlAccessorType(XmlAccessType.FIELD)
package alnevan.print.xml;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
